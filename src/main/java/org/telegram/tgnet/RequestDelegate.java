package org.telegram.tgnet;

/**
 * Receives the answer to one request: a response, or an error with a null response.
 */
public interface RequestDelegate {
    /**
     * Called exactly once per request, on the thread that sent it.
     */
    void run(TLObject response, TLRPC.TL_error error);
}
