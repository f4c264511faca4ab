package com.valvotra.pdf.template.reader;

import com.valvotra.pdf.create.PdfCreator;
import com.valvotra.pdf.url.UrlEncoder;

import java.io.File;
import java.io.IOException;
import java.net.URL;

/**
 * description: usage: picks how a template path is read.
 */
public class TemplateReaderFactory {

    /**
     * A path that is a url once encoded (http, https or file) is read from that url; anything
     * else is a local path, read from disk.
     */
    public static TemplateReader create(String filePath) throws IOException {
        String encodePath = UrlEncoder.encode(filePath);
        if (PdfCreator.URL_PATTERN.matcher(encodePath).matches()) {
            return new TemplateReader(new URL(encodePath));
        }
        return new TemplateReader(new File(filePath).toURI().toURL());
    }
}
