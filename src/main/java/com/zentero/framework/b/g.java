package com.zentero.framework.b;

/**
 * Receives MultipartEntity's progress while it writes a body: bytes written so far of the total.
 */
public interface g {

	void sendRequestProgressMessage(int bytesWritten, int totalSize);
}
