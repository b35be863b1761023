package com.s.connection;

import com.s.model.ConnectionDetails;

/** A connection and the details last applied to it. */
public final class Connect {

    public ConnectionDetails details;

    public static void applyDetails(Connect connect, ConnectionDetails details) {
        connect.details = details;
    }
}
