package com.valvotra.pdf.create;

import java.io.File;
import java.io.IOException;
import java.util.regex.Pattern;

/**
 * description: usage: creates a pdf as a file or as bytes.
 */
public interface PdfCreator {
    /**
     * an already formed url: a scheme of two or more characters followed by ":/", such as
     * "http://", "https://" or "file:/". A windows drive such as "C:/" does not match.
     */
    Pattern URL_PATTERN = Pattern.compile("^[a-zA-Z][a-zA-Z0-9+.-]+:/.*$");

    File createFile(boolean isFlat) throws IOException;

    byte[] createBytes(boolean isFlat) throws IOException;

    void setOutputPath(String outputPath);
}
