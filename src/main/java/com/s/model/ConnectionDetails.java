package com.s.model;

/** Details of a connection, handed to {@link com.s.connection.Connect#applyDetails}. */
public final class ConnectionDetails {
}
