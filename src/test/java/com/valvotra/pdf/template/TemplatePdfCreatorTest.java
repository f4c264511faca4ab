/*
 * Tests TemplatePdfCreator, which fills the AcroForm fields of a PDF template loaded from bytes, a
 * file path or an http URL. template() builds a one-page form in memory, optionally encrypted, and
 * assertFilled reads the result back to check the values. The tests also cover signature field
 * positions, flattening, where createFile puts its output, encrypted templates and input that is
 * not a PDF.
 */
package com.valvotra.pdf.template;

import static org.junit.Assert.*;

import com.itextpdf.text.Document;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.AcroFields;
import com.itextpdf.text.pdf.AcroFields.FieldPosition;
import com.itextpdf.text.pdf.PdfAnnotation;
import com.itextpdf.text.pdf.PdfFormField;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.TextField;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TemplatePdfCreatorTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Builds text fields "name" and "city" and a signature field "sig" whose widget spans 300,600
     * to 400,650; a non-null userPwd encrypts with 128-bit standard encryption, owner password
     * "owner" and printing allowed.
     */
    private static byte[] template(String userPwd) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document doc = new Document();
        PdfWriter writer = PdfWriter.getInstance(doc, out);
        if (userPwd != null) {
            writer.setEncryption(userPwd.getBytes(), "owner".getBytes(), PdfWriter.ALLOW_PRINTING,
                    PdfWriter.STANDARD_ENCRYPTION_128);
        }
        doc.open();
        writer.addAnnotation(new TextField(writer, new Rectangle(50, 700, 250, 720), "name").getTextField());
        writer.addAnnotation(new TextField(writer, new Rectangle(50, 650, 250, 670), "city").getTextField());
        PdfFormField sig = PdfFormField.createSignature(writer);
        sig.setFieldName("sig");
        sig.setWidget(new Rectangle(300, 600, 400, 650), PdfAnnotation.HIGHLIGHT_INVERT);
        writer.addAnnotation(sig);
        // The page holds only annotations, so it is marked as not empty; otherwise iText treats
        // the document as having no pages when it is closed.
        writer.setPageEmpty(false);
        doc.close();
        return out.toByteArray();
    }

    private static Map<String, Object> values() {
        Map<String, Object> fields = new HashMap<String, Object>();
        fields.put("name", "Ann");
        // An Integer value, expected back as the text "42", so non-string values are written
        // through their string form.
        fields.put("city", 42);
        return fields;
    }

    private static void assertFilled(byte[] pdf, String pwd) throws Exception {
        // A null password opens unencrypted output; otherwise the user password's bytes are needed
        // to read the fields.
        AcroFields form = new PdfReader(pdf, pwd == null ? null : pwd.getBytes()).getAcroFields();
        assertEquals("Ann", form.getField("name"));
        assertEquals("42", form.getField("city"));
    }

    @Test
    public void fillsFromBytesPathAndUrl() throws Exception {
        byte[] template = template(null);
        TemplatePdfCreator creator = new TemplatePdfCreator(template, null, values());
        assertFilled(creator.createBytes(false), null);
        // The position's top is 650, the upper edge of the 600..650 widget, and its left is 300.
        FieldPosition pos = creator.getSignaturePositions().get("sig");
        assertEquals(1, pos.page);
        assertEquals(300, pos.position.getLeft(), 0.01);
        assertEquals(650, pos.position.getTop(), 0.01);

        File file = tmp.newFile("t.pdf");
        Files.write(file.toPath(), template);
        assertFilled(new TemplatePdfCreator(file.getPath(), null, values()).createBytes(false), null);

        // Port 0 lets the system pick a free port, which is read back for the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // Serves the template only for the percent-encoded path, with the space as %20 and é
            // as its UTF-8 bytes, so the creator must encode the URL built from the raw name; any
            // other path gets 404 with no body.
            boolean ok = ex.getRequestURI().getRawPath().equals("/my%20t%C3%A9.pdf");
            ex.sendResponseHeaders(ok ? 200 : 404, ok ? template.length : -1);
            if (ok) {
                ex.getResponseBody().write(template);
            }
            ex.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/my t\u00e9.pdf";
            assertFilled(new TemplatePdfCreator(url, null, values()).createBytes(false), null);
            byte[] flat = new TemplatePdfCreator(url, null, values()).createBytes(true);
            // createBytes(true) flattens the form, leaving no fields behind.
            assertTrue(new PdfReader(flat).getAcroFields().getFields().isEmpty());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void createFileHonoursOutputPath() throws Exception {
        TemplatePdfCreator creator = new TemplatePdfCreator(template(null), null, values());
        File out = new File(tmp.getRoot(), "out.pdf");
        // A path that is not a directory is used as the output file itself.
        creator.setOutputPath(out.getPath());
        assertEquals(out, creator.createFile(false));
        assertFilled(Files.readAllBytes(out.toPath()), null);

        File dir = tmp.newFolder();
        // A directory path makes createFile create a file named esign…pdf inside it.
        creator.setOutputPath(dir.getPath());
        File inDir = creator.createFile(false);
        assertEquals(dir, inDir.getParentFile());
        assertTrue(inDir.getName().startsWith("esign") && inDir.getName().endsWith(".pdf"));
        assertFilled(Files.readAllBytes(inDir.toPath()), null);

        // With no output path the file goes to java.io.tmpdir; both sides are canonicalised
        // because the property may name a link or carry a trailing separator.
        creator.setOutputPath(null);
        File inTemp = creator.createFile(false);
        try {
            assertEquals(new File(System.getProperty("java.io.tmpdir")).getCanonicalFile(),
                    inTemp.getParentFile().getCanonicalFile());
            assertFilled(Files.readAllBytes(inTemp.toPath()), null);
        } finally {
            // This file lies outside the TemporaryFolder, so the test removes it itself.
            inTemp.delete();
        }
    }

    @Test
    public void fillsEncryptedTemplateWithUserPassword() throws Exception {
        // The template is opened with its user password and the filled result stays readable with
        // the same password.
        byte[] pdf = new TemplatePdfCreator(template("user"), "user", values()).createBytes(false);
        assertFilled(pdf, "user");
    }

    @Test(expected = java.io.IOException.class)
    public void rejectsBytesThatAreNotPdf() throws Exception {
        // The IOException may come from the constructor or from createBytes; the test accepts
        // either.
        new TemplatePdfCreator("not a pdf".getBytes(), null, values()).createBytes(false);
    }
}
