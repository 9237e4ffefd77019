/*
 * A single-method callback that reports write progress as a byte count against a total size.
 */
package com.zentero.framework.b;

/**
 * Receives MultipartEntity's progress while it writes a body: bytes written so far of the total.
 */
public interface ProgressListener {

	void sendRequestProgressMessage(int bytesWritten, int totalSize);
}
