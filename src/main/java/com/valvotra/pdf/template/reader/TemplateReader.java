package com.valvotra.pdf.template.reader;

import esign.utils.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;

/**
 * description: usage: reads the bytes of a pdf template from its url.
 */
public class TemplateReader {
    private final URL url;

    public TemplateReader(URL url) {
        this.url = url;
    }

    /**
     * reads the whole template, through the proxy when one is given.
     */
    public byte[] read(Proxy proxy) throws IOException {
        URLConnection conn = proxy == null ? url.openConnection() : url.openConnection(proxy);
        InputStream in = conn.getInputStream();
        try {
            return StreamUtils.toBytes(in);
        } finally {
            in.close();
        }
    }
}
