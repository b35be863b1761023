/*
 * Accumulates bytes into a TLV value that starts empty, appending new data only while the integers
 * Bytes.dispatch reports for the current value and the new data sum to at most 2048, and calling a
 * callback instead otherwise.
 */
package com.s.tlv;

public class BoundedWriter extends RegisteredTlv {
    public BoundedWriter(com.s.data.Bytes value) {
        super(TagRegistry.lookup(-16777195), value == null ? com.s.data.Bytes.allocate(0) : value);
    }

    public void addIfFits(com.s.data.Bytes data, com.s.callback.Action limitExceeded) {
        Object[] currentArgs = {getValue()};
        int currentLength = ((Integer) com.s.data.Bytes.dispatch(Defaults.value(), Defaults.value(), Defaults.value(), currentArgs, -324689681, 324689684, Defaults.value())).intValue();
        Object[] dataArgs = {data};
        // A sum of exactly 2048 still appends: 2000 plus 48 passes, while 2000 plus 49 calls
        // limitExceeded and leaves the value unchanged.
        if (((Integer) com.s.data.Bytes.dispatch(Defaults.value(), Defaults.value(), Defaults.value(), dataArgs, -324689681, 324689684, Defaults.value())).intValue() + currentLength > 2048) {
            limitExceeded.apply();
            return;
        }
        this.value.append(data);
    }
}
