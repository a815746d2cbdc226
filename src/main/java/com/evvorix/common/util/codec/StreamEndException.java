/*
 * Message-less IOException that hook methods throw to end decodeStream.
 */
package com.evvorix.common.util.codec;

import java.io.IOException;

public
class StreamEndException extends IOException {
}
