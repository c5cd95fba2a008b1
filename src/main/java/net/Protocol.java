/*
 * makeRequest writes the params into a body buffer first, then writes the 8-byte header with the
 * body's size and copies the body behind it.
 */
package net;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Request frames: a header of the request code and the body length (an int each), then the body,
 * each param in its own size: Byte 1, Integer 4, Long 8, Boolean 1, String as UTF.
 */
public class Protocol {
	/**
	 * Two ints of 4 bytes each: the code and the body length.
	 */
	public static final int headerLength = 8;

	public static byte[] makeRequest(int code, Object[] params) {
		try {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(body);
			// Null params give an empty body, so the frame is just the 8-byte header with a length
			// of 0.
			if (params != null) {
				for (Object param : params) {
					if (param instanceof Byte) {
						out.writeByte((Byte) param);
					} else if (param instanceof Integer) {
						out.writeInt((Integer) param);
					} else if (param instanceof Long) {
						out.writeLong((Long) param);
					} else if (param instanceof Boolean) {
						out.writeBoolean((Boolean) param);
					} else {
						// Any type not handled above is cast to String; writeUTF writes a 2-byte
						// length and then the encoded characters.
						out.writeUTF((String) param);
					}
				}
			}
			ByteArrayOutputStream frame = new ByteArrayOutputStream();
			DataOutputStream header = new DataOutputStream(frame);
			header.writeInt(code);
			// Code 20 with params {5, "hi"} gives a body of 4 + 2 + 2 = 8 bytes, so the header
			// holds 20 and 8 and the frame is 16 bytes.
			header.writeInt(body.size());
			body.writeTo(frame);
			return frame.toByteArray();
		} catch (IOException e) {
			// Writes to an in-memory buffer, but writeUTF fails for a string whose encoding
			// exceeds 65535 bytes, and that failure is thrown as IllegalStateException.
			throw new IllegalStateException(e);
		}
	}
}
