/*
 * Unit tests for the fixed-tag EMV data registers. Each register is built from null to get its
 * default value, or from hex bytes, then read through its typed getters and changed through
 * setters whose effect shows in getValue. The tests also check the tag numbers, value formats and
 * names carried by the registered classes, the 2048-byte cap of BoundedWriter, and the
 * sixteen-character default of the application name tags.
 */
package com.s.tlv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.s.data.Bytes;
import com.s.emv.AlternateInterface;
import com.s.emv.OnlineResponseData;
import com.s.emv.OutcomeStatus;
import com.s.emv.StartDetail;
import com.s.emv.StartPoint;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class RegistersTest {

    @Test
    public void controlRegisterReadsCryptogramTypeAndCdaRequest() {
        // A null value selects the default, which reads as an AAC with no CDA request.
        ControlRegister register = new ControlRegister(null);
        assertEquals(0xDF8114, register.getTag());
        assertTrue(register.isAac());
        assertFalse(register.isCdaSignatureRequested());

        // Worked example: type byte 0x50 splits into cryptogram type 0x40 and the remaining 0x10,
        // which reads as the CDA request; clearing that request leaves a value of 40.
        register.setTypeByte((byte) 0x50);
        assertEquals(0x40, register.getCryptogramTypeCode());
        assertFalse(register.isAac());
        assertTrue(register.isCdaSignatureRequested());
        register.setCdaSignatureRequested(false);
        assertEquals("40", register.getValue().toHex());
        assertTrue(new ControlRegister(Bytes.fromHex("3F")).isAac());
    }

    @Test
    public void optionRegisterReadsTerminalCapabilities() {
        // The default value is three bytes with every checked capability off.
        OptionRegister register = new OptionRegister(null);
        assertEquals(3, register.getValue().length());
        assertFalse(register.supportsIcWithContacts() || register.supportsNoCvm() || register.supportsCda());

        // Each setter takes a whole byte for one of the three capability bytes.
        register.setCardDataInputCapability((byte) 0x20);
        register.setCvmCapability((byte) 0xF8);
        register.setSecurityCapability((byte) 0x08);
        assertTrue(register.supportsIcWithContacts() && register.supportsCda());
        assertTrue(register.supportsPlaintextPin() && register.supportsOnlineEncipheredPin() && register.supportsSignature() && register.supportsOfflineEncipheredPin() && register.supportsNoCvm());
        // Replacing the CVM byte with 0x40 leaves only online enciphered PIN among the methods
        // checked, so each CVM flag is read from its own bit and not from the byte as a whole.
        register.setCvmCapability((byte) 0x40);
        assertTrue(register.supportsOnlineEncipheredPin());
        assertFalse(register.supportsPlaintextPin() || register.supportsSignature());
    }

    @Test
    public void outcomeParametersDefaultToNotApplicableAndKeepWhatIsSet() {
        // Null gives a default in which every enum field reads NA, only discretionary data is set
        // and the field-off request is empty.
        OutcomeParameters outcome = new OutcomeParameters(null);
        assertEquals("F0F0F0F010F0FF00", outcome.getValue().toHex());
        assertEquals(OutcomeStatus.NA, outcome.getStatus());
        assertEquals(StartPoint.NA, outcome.getStart());
        assertEquals(StartDetail.NA, outcome.getStartDetail());
        assertEquals(OnlineResponseData.NA, outcome.getOnlineResponseData());
        assertEquals(AlternateInterface.NA, outcome.getAlternateInterfacePreference());
        assertTrue(outcome.isDiscretionaryData());
        assertFalse(outcome.isUiRequestOnOutcome() || outcome.isUiRequestOnRestart() || outcome.isDataRecord() || outcome.isReceiptStatus());
        assertEquals("", outcome.getFieldOffRequest());

        // The expected hex after these seven calls shows that each setter rewrites only its own
        // bits, and untouched fields keep their default bytes.
        outcome.setStatus(OutcomeStatus.APPROVED);
        outcome.setStart(StartPoint.B);
        outcome.setStartDetail(StartDetail.OBTAIN_SIGNATURE);
        outcome.setUiRequestOnOutcome(true);
        outcome.setReceiptStatus(true);
        outcome.setDiscretionaryData(false);
        // The field-off request is kept as a raw byte, so 0x0A reads back as 10.
        outcome.setFieldOffRequestByte((byte) 0x0A);
        assertEquals("1010F01088F00A00", outcome.getValue().toHex());
        assertEquals(10, outcome.getFieldOffRequestByte());
        // toString names each field with its value, so the status appears as "Status = APPROVED".
        assertTrue(outcome.toString().contains("Status = APPROVED"));

        // Given bytes are read back field by field through the same getters, down to the removal
        // timeout of 5.
        OutcomeParameters given = new OutcomeParameters(Bytes.fromHex("3000100020102005"));
        assertEquals(OutcomeStatus.ONLINE_REQUEST, given.getStatus());
        assertEquals(StartPoint.A, given.getStart());
        assertEquals(OnlineResponseData.EMV_DATA, given.getOnlineResponseData());
        assertEquals(StartDetail.NO_CVM, given.getStartDetail());
        assertTrue(given.isDataRecord());
        assertEquals(AlternateInterface.CONTACT_CHIP, given.getAlternateInterfacePreference());
        assertEquals(5, given.getRemovalTimeout());
    }

    @Test
    public void registeredTagsCarryTheirConfig() {
        // ProtocolSettings carries tag DF8134 and a two-byte binary default, and it keeps given
        // bytes unchanged.
        ProtocolSettings settings = new ProtocolSettings(null);
        assertEquals(0xDF8134, settings.getTag());
        assertEquals(2, settings.getValue().length());
        assertEquals(ValueFormat.BINARY, settings.getValueFormat());
        assertEquals("0102", new ProtocolSettings(Bytes.fromHex("0102")).getValue().toHex());
        // BoundedWriter and a tag from the factory with no registered class both carry
        // ValueFormat.Stripe.
        assertEquals(ValueFormat.Stripe, new BoundedWriter(null).getValueFormat());
        assertEquals(ValueFormat.Stripe, TlvFactory.createEmpty(0x9F7C).getValueFormat());
    }

    @Test
    public void boundedWriterStopsAt2048Bytes() {
        // Worked example: 2000 + 1 + 47 = 2048 bytes fill the cap exactly, so none of the three
        // calls hits the limit. The single byte lands at offset 2000 because appends keep their
        // order.
        BoundedWriter writer = new BoundedWriter(null);
        AtomicInteger limitCalls = new AtomicInteger();
        writer.addIfFits(Bytes.allocate(2000), limitCalls::incrementAndGet);
        writer.addIfFits(Bytes.fromHex("AB"), limitCalls::incrementAndGet);
        writer.addIfFits(Bytes.allocate(47), limitCalls::incrementAndGet);
        assertEquals(0, limitCalls.get());
        assertEquals(2048, writer.getValue().length());
        assertEquals((byte) 0xAB, writer.getValue().getByte(2000));

        // One more byte would make 2049, so addIfFits drops it and calls the limit callback once,
        // leaving the value at 2048 bytes.
        writer.addIfFits(Bytes.allocate(1), limitCalls::incrementAndGet);
        assertEquals(1, limitCalls.get());
        assertEquals(2048, writer.getValue().length());
    }

    @Test
    public void configuredTlvsHoldTheirFlag() {
        // ConfiguredTlv keeps the flag given to its constructor, and subclasses such as
        // MessageHoldTime and HoldTimeValue fix their own tag or name.
        assertTrue(new ConfiguredTlv(0xDF01, true).isConfigured());
        assertFalse(new ConfiguredTlv(0xDF01, false).isConfigured());
        MessageHoldTime messageHold = new MessageHoldTime(true);
        assertEquals(0xFF000003, messageHold.getTag());
        assertTrue(messageHold.isConfigured());
        HoldTimeValue holdTime = new HoldTimeValue(false);
        assertEquals("Hold Time Value", holdTime.getName());
        assertFalse(holdTime.isConfigured());
    }

    @Test
    public void applicationNamesDefaultTo16Characters() {
        // A null value and a null second argument give a default of sixteen '0' characters for
        // both name tags.
        assertEquals("0000000000000000", new ApplicationLabel(null, null).getValue().toText());
        assertEquals("0000000000000000", new ApplicationPreferredName(null, null).getValue().toText());
        // Given bytes are kept as they are, even when shorter than the default. The label is tag
        // 0x50 in alphanumeric-special format, and the preferred name is tag 0x9F12.
        ApplicationLabel label = new ApplicationLabel(Bytes.wrap("VISA CREDIT".getBytes()), null);
        assertEquals("VISA CREDIT", label.getValue().toText());
        assertEquals(0x50, label.getTag());
        assertEquals(ValueFormat.ALPHANUMERIC_SPECIAL, label.getValueFormat());
        assertEquals(0x9F12, new ApplicationPreferredName(Bytes.fromHex("41"), null).getTag());
    }
}
