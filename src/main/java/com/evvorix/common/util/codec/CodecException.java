/*
 * IOException subclass carrying only a message, for codec failures.
 */
package com.evvorix.common.util.codec;

import java.io.IOException;

public class CodecException extends IOException
{
	
    public CodecException( String s )
    {
        super( s );
    }
}
