package com.evvorix.common.util.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * Encodes input in lines of getBytesPerLine bytes, each split into atoms sized by the subclass.
 */
public
abstract class BlockEncoder {
    protected PrintStream output;

    /**
     * Encodes <i>stream</i> into <i>output</i>.
     * <p/>
     * This method first calls <b>beginEncode()</b> on <i>output</i>. Next it
     * reads <i>stream</i> in blocks of <b>getBytesPerLine()</b> bytes.
     * <p/>
     * For every non-empty block it calls <b>encodeLinePrefix()</b>, then
     * <b>encodeAtom()</b> for each atom of the block, and finally
     * <b>encodeLineEnd()</b> unless the block was short.
     * <p/>
     * If an <b>IOException</b> is thrown while reading or encoding,
     * <b>endEncode()</b> is not called; otherwise it is called at the end.
     *
     * @param stream The stream to encode.
     * @param output A stream to output to.
     */
    public
    void encodeStream( InputStream stream, OutputStream output ) throws
	IOException {
	int currentLen;
	int currentByte;
	byte[] block = new byte[getBytesPerLine()];

	beginEncode( output );
	do {
	    currentLen = readBlock( stream, block );
	    // Empty input or a stream ending exactly on a line boundary stops here with no prefix or
	    // line end.
	    if( currentLen == 0 )
		break;
	    encodeLinePrefix( output, currentLen );

	    // encode the current line
	    for( currentByte = 0; currentByte < currentLen; currentByte += getBytesPerAtom() ) {
		if( currentByte + getBytesPerAtom() <= currentLen ) {
		    encodeAtom( output, block, currentByte, getBytesPerAtom() );
		} else {
		    // The last atom may be short: 7 bytes with 3-byte atoms encode as 3, 3, 1.
		    encodeAtom( output, block, currentByte, ( currentLen ) - currentByte );
		}
	    }

	    // a short block means the input is exhausted
	    if( currentLen < getBytesPerLine() )
		break;

	    encodeLineEnd( output );
	} while( true );
	endEncode( output );
    }

    /**
     * Fills the block one byte at a time; a count below its length means end of stream.
     */
    protected int readBlock( InputStream inputStream, byte[] block
						  ) throws IOException {
	int numBytes;
	for( numBytes = 0; numBytes < block.length; numBytes++ ) {
	    int val = inputStream.read();
	    if( val == -1 )
		return numBytes;
	    block[numBytes] = (byte)val;
	}
	return block.length;
    }

    public
    String encodeBytes( byte[] data ) {
	ByteArrayInputStream inputStream = null;
	ByteArrayOutputStream outputStream = null;

	outputStream = new ByteArrayOutputStream();
	inputStream = new ByteArrayInputStream( data );

	try {
	    encodeStream( inputStream, outputStream );
	    // ISO-8859-1 maps every byte to one char, so the output bytes convert without loss.
	    return outputStream.toString( "8859_1" );
	} catch( Exception e ) {
	    throw new Error("CharacterEncoder.encode internal error");
	}
    }

    protected
    void beginEncode( OutputStream os ) throws
	IOException {
	// Subclasses that override this must still set the field, since encodeLineEnd writes through
	// it.
	this.output = new PrintStream( os );
    }

    protected abstract
    int getBytesPerLine();

    protected abstract 
    void encodeAtom( OutputStream os, byte[] buffer, int offset, int len ) throws
	IOException;

    protected abstract 
    int getBytesPerAtom();

    protected
    void endEncode( OutputStream os ) throws
	IOException {
    }

    protected
    void encodeLinePrefix( OutputStream os, int lineLength ) throws
	IOException {
    }

    protected
    void encodeLineEnd( OutputStream os ) throws
	IOException {
	output.println();
    }
}
