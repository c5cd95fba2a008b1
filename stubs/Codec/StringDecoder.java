// Stand-in for the product's string decoder. The product hides its own strings; they stay hidden
// here: decode returns the string as given, and no decoding is written.
package Codec;

public class StringDecoder {
    private static final StringDecoder instance = new StringDecoder();

    public static StringDecoder getInstance() {
        return instance;
    }

    public String decode(String s) {
        return s;
    }
}
