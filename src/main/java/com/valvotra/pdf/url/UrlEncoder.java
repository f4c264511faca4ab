package com.valvotra.pdf.url;

import java.nio.charset.StandardCharsets;

/**
 * description: usage: makes a path usable as a url.
 */
public class UrlEncoder {
    /**
     * ascii characters other than letters and digits that a url holds as they are: the url's
     * separators and '%' of an already encoded character.
     */
    private static final String KEPT = "-._~:/?#[]@!$&'()*+,;=%";

    /**
     * percent-encodes the utf-8 bytes of every character a url cannot hold as it is, such as
     * spaces and non-ascii characters; separators are kept.
     */
    public static String encode(String path) {
        StringBuilder sb = new StringBuilder();
        for (byte b : path.getBytes(StandardCharsets.UTF_8)) {
            char c = (char) (b & 0xff);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || KEPT.indexOf(c) >= 0) {
                sb.append(c);
            } else {
                sb.append(String.format("%%%02X", (int) c));
            }
        }
        return sb.toString();
    }
}
