package com.tools.downloads;

/**
 * Declares no methods, so implementing it adds no behaviour.
 */
public interface DownloadListener {

}
