/*
 * Holds a card feature descriptor, a version number, a feature state, an optional extra TLV, a
 * count and a label. Its Builder either starts from fresh tag objects or copies the byte contents
 * of an existing instance, so the copy can be edited without changing the original's arrays.
 * toString joins the fields for display.
 */
package com.lorvatro;

import com.discover.mpos.sdk.core.emv.tlv.Tlv;
import com.galvevik.features.FeatureState;

import java.util.Arrays;

import kotlin.collections.CollectionsKt;

public final class CardFeatures {
    final Tlv descriptor;
    final Tlv versionNumber;
    final FeatureState state;
    final Tlv optionalTlv;
    /**
     * featureCount and label are the only fields that are not final.
     */
    int featureCount;
    String label;

    public CardFeatures(
            String label,
            Tlv descriptor,
            Tlv versionNumber,
            FeatureState state,
            Tlv optionalTlv,
            int featureCount,
            byte marker
    ) {
        this(label, descriptor, versionNumber, state, optionalTlv, featureCount);
    }

    private CardFeatures(
            String label,
            Tlv descriptor,
            Tlv versionNumber,
            FeatureState state,
            Tlv optionalTlv,
            int featureCount
    ) {
        this.label = label;
        this.descriptor = descriptor;
        this.versionNumber = versionNumber;
        this.state = state;
        this.optionalTlv = optionalTlv;
        this.featureCount = featureCount;
    }


    @Override
    public String toString() {
        // Joins the six values with ", " and no prefix, suffix or limit. A missing optional TLV
        // shows as null, while a null descriptor or version number would throw when its hex string
        // is taken.
        return CollectionsKt.joinToString(
                CollectionsKt.listOf(
                        new Object[]{
                                this.state.toString(),
                                this.featureCount,
                                this.label,
                                this.descriptor.toHexString(),
                                this.versionNumber.toHexString(),
                                this.optionalTlv != null ? this.optionalTlv.toHexString() : null
                        }
                ), ", ", "", "", -1, "...", null
        );
    }

    public static final class Builder {
        private final FeatureState state;
        private final int featureCount;
        public Tlv descriptor;
        public Tlv versionNumber;
        public Tlv optionalTlv;
        public String label;


        public Builder(FeatureState state, int featureCount) {
            this.state = state;
            this.featureCount = featureCount;
            // A new builder starts with fresh descriptor and version TLVs for their fixed tags and
            // with no optional TLV or label; set the public fields before calling build.
            this.descriptor = new Tlv(com.discover.mpos.sdk.core.emv.tlv.Billing.CARD_FEATURE_DESCRIPTOR.As());
            this.versionNumber = new Tlv(com.discover.mpos.sdk.core.emv.tlv.Billing.CARD_FEATURE_VERSION_NUMBER.As());
        }


        public Builder(CardFeatures cardFeatures) {
            // The state is wrapped in a new FeatureState built from the source's state, and the
            // count is carried over through the primary constructor.
            this(new FeatureState(cardFeatures.state), cardFeatures.featureCount);
            byte[] descriptorContent = cardFeatures.descriptor.getContent();
            // Arrays.copyOf copies the contents, so later changes to the builder's arrays do not
            // reach the source instance. Null content stays null.
            descriptor.setContent(descriptorContent != null ? Arrays.copyOf(descriptorContent, descriptorContent.length) : null);
            byte[] versionContent = cardFeatures.versionNumber.getContent();
            versionNumber.setContent(versionContent != null ? Arrays.copyOf(versionContent, versionContent.length) : null);
            optionalTlv = cardFeatures.optionalTlv != null ? cardFeatures.optionalTlv.copy() : null;
            label = cardFeatures.label;
        }


        public final CardFeatures build() {
            // build passes the builder's own TLV objects rather than copies, so changing them
            // after build also changes the built instance.
            return new CardFeatures(this.label, this.descriptor, this.versionNumber, this.state, this.optionalTlv, this.featureCount, (byte) 0);
        }
    }
}
