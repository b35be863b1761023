package com.s.decode;

/** A mutable position, shared by TlvFactory's string decoder and the hidden methods it calls. */
public class Cursor {
    public int index;
}
