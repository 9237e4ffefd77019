/*
 * Tests the multipart body writer end to end. An entity with a file part added first, a text field
 * and a stream part is written to memory. The bytes are checked against the declared length, the
 * boundary taken from the content type, the order of parts and the final progress report. A second
 * test writes twice and then writes again after the file is deleted.
 */
package com.zentero.framework.b;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MultipartEntityTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * -1 marks that no progress has been reported yet.
	 */
	private int lastWritten = -1;
	private int lastTotal = -1;

	/** A file part added first, then a text param and a stream part. */
	private MultipartEntity entity(File file) {
		// The listener keeps only the latest report, so after a write it holds the final counts.
		MultipartEntity entity = new MultipartEntity((written, total) -> {
			lastWritten = written;
			lastTotal = total;
		});
		entity.addFileParam("photo", file, "photo.txt", "text/plain");
		entity.addParam("user", "li");
		entity.addStreamParam("note", "note.bin",
				new ByteArrayInputStream("STREAM".getBytes()), "application/octet-stream");
		return entity;
	}

	private File file() throws Exception {
		File file = folder.newFile("photo.txt");
		Files.write(file.toPath(), "FILE-BYTES".getBytes());
		return file;
	}

	private static byte[] body(MultipartEntity entity) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		entity.writeTo(out);
		return out.toByteArray();
	}

	@Test
	public void bodyHoldsEveryPartFileLastWithinTheDeclaredLength() throws Exception {
		MultipartEntity entity = entity(file());
		byte[] body = body(entity);
		assertEquals(entity.getContentLength(), body.length);

		String boundary = entity.getContentType().getValue().split("boundary=")[1];
		// Splitting on each opening delimiter gives an empty first piece and then one piece per
		// part. The closing delimiter ends in -- and so stays inside the last piece. The expected
		// order is text field, stream, then file, even though the file was added first.
		String[] parts = new String(body, StandardCharsets.UTF_8).split("--" + boundary + "\r\n");
		assertEquals(4, parts.length);
		assertEquals("", parts[0]);
		assertTrue(parts[1].startsWith("Content-Disposition: form-data; name=\"user\"\r\n"));
		assertTrue(parts[2].startsWith("Content-Disposition: form-data; name=\"note\"; filename=\"note.bin\""));
		assertTrue(parts[2].endsWith("\r\n\r\nSTREAM\r\n"));
		assertTrue(parts[3].startsWith("Content-Disposition: form-data; name=\"photo\"; filename=\"photo.txt\""));
		assertTrue(parts[3].endsWith("\r\n\r\nFILE-BYTES\r\n--" + boundary + "--\r\n"));

		assertEquals(body.length, lastWritten);
		assertEquals(body.length, lastTotal);
	}

	@Test
	public void missingFileFailsTheWriteAndASecondWriteRepeatsTheBody() throws Exception {
		File file = file();
		MultipartEntity entity = entity(file);
		byte[] first = body(entity);
		// Two writes are expected to give identical bytes, even though the stream part's input was
		// read during the first write.
		assertArrayEquals(first, body(entity));

		file.delete();
		// With the file gone, the write is expected to throw FileNotFoundException rather than
		// leave the part out.
		assertThrows(FileNotFoundException.class, () -> body(entity));
	}
}
