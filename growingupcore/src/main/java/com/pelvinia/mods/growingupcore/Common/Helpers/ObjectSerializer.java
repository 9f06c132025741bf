/*
 * Converts an object to a byte array through Java serialization and back. serialize closes the
 * object stream before taking the bytes, so everything it buffered is flushed into the array.
 * deserialize returns a plain Object and leaves the cast to the caller.
 */
package com.pelvinia.mods.growingupcore.Common.Helpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Turns a serializable object into bytes and back, through Java's object streams.
 */
public class ObjectSerializer {

	public static byte[] serialize(Object obj) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(obj);
		}
		return bytes.toByteArray();
	}

	public static Object deserialize(byte[] data) throws IOException, ClassNotFoundException {
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
			return in.readObject();
		}
	}
}
