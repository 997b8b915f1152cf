package org.telegram.tgnet;

/**
 * Base of every request, response and data object exchanged with the messenger server.
 */
public class TLObject {
}
