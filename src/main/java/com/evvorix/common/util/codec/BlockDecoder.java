/*
 * Decodes a character stream back into bytes, line by line, with subclasses supplying the format
 * through the protected hooks and the two abstract sizes. decodeStream wraps the input in a
 * PushbackInputStream, calls beginDecode, then loops: decodeLineLength gives a line's byte count,
 * decodeAtom is called once per atom of that line, and decodeLineEnd closes the line. The loop has
 * no normal exit; it ends only when a hook throws StreamEndException, after which endDecode runs.
 */
package com.evvorix.common.util.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;

public
abstract class BlockDecoder {

    // Decodes line after line until decodeAtom signals the end with StreamEndException.
    public
    void decodeStream(InputStream stream, OutputStream output) throws
			  IOException {
	// Every hook receives this same pushback stream, so bytes one hook unreads are seen by the
	// next.
	PushbackInputStream pushback = new PushbackInputStream(stream);
	beginDecode(pushback, output);
	try {
	    int total = 0;
	    do {
		int length = decodeLineLength(pushback, output);
		int index = 0;
		// With 4 bytes per atom and a length of 10, this loop decodes full atoms at index 0 and 4,
		// then stops at 8 because 12 is not below 10, leaving a partial atom of 2; with a length
		// of 8 it stops at 4 and the branch below decodes one last full atom.
		while ((index + getBytesPerAtom()) < length) {
		    decodeAtom(pushback, output, getBytesPerAtom());
		    index += getBytesPerAtom();
		    total += getBytesPerAtom();
		}
		if ((index + getBytesPerAtom()) == length) {
		    // even multiple of bytesPerAtom
		    decodeAtom(pushback, output, getBytesPerAtom());
		    total += getBytesPerAtom();
		} else {
		    // partial last atom
		    decodeAtom(pushback, output, length - index);
		    total += length - index;
		}
		decodeLineEnd(pushback, output);
	    } while (true);
	} catch (StreamEndException e) {
	    // endDecode runs only on StreamEndException; any other IOException propagates without it.
	    endDecode(pushback, output);
	}
    }

    protected
    int readBytes(InputStream stream, byte[] block, int startIndex, int
		  length) throws IOException {
	int currentIndex;
	int currentByte;
	// Returns the count actually read when the stream ends early, for example 2 when asked for 4
	// with 2 bytes left, and -1 only when no byte was read at all.
	for( currentIndex = 0; currentIndex < length; currentIndex++ ) {
	    currentByte = stream.read();
	    if( currentByte == -1 )
	    	return currentIndex != 0 ? currentIndex : -1;
	    block[currentIndex + startIndex] = (byte)currentByte;
	}
	return length;
    }

    protected
    void beginDecode( PushbackInputStream stream, OutputStream output ) throws
	IOException {
    }

    protected
    void decodeAtom( PushbackInputStream stream, OutputStream output, int len ) throws
	IOException {
	// Unless a subclass overrides this, the first atom ends decoding and nothing is written.
	throw new StreamEndException();
    }

    public
    byte[] decodeString( String s ) throws
	IOException {
    byte[] stringbuffer = new byte[s.length()];
    // This deprecated String.getBytes overload keeps only the low eight bits of each char.
    s.getBytes(0, s.length(), stringbuffer, 0);
	ByteArrayInputStream input = new ByteArrayInputStream( stringbuffer );
	ByteArrayOutputStream output = new ByteArrayOutputStream();
	decodeStream( input, output );
	return output.toByteArray();
    }

    protected abstract
    int getBytesPerAtom();

    protected abstract
    int getBytesPerLine();

    protected
    void endDecode( PushbackInputStream stream, OutputStream output ) throws
	IOException {
    }

    protected
    int decodeLineLength( PushbackInputStream stream, OutputStream output ) throws
	IOException {
	// By default every line is treated as exactly getBytesPerLine bytes long.
	return getBytesPerLine();
    }

    protected
    void decodeLineEnd( PushbackInputStream stream, OutputStream output ) throws
	IOException {
    }

}
