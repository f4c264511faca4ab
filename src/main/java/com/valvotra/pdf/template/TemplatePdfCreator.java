/*
 * Fills the AcroForm fields of a PDF template with given values and returns the result as bytes or
 * writes it to a file. The template comes from a byte array or from a path read through a
 * TemplateReader using the optional proxy. createBytes opens it with iText, records signature
 * field positions, sets substitution fonts from the fonts map, writes each value whose key names
 * an existing field, and sets flattening. createFile chooses the output file and writes
 * createBytes' result into it. Signature positions exist only after a createBytes call with a
 * non-empty value map.
 */
package com.valvotra.pdf.template;

import com.valvotra.pdf.create.PdfCreator;
import com.valvotra.pdf.template.reader.TemplateReader;
import com.valvotra.pdf.template.reader.TemplateReaderFactory;
import com.valvotra.pdf.url.UrlEncoder;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.AcroFields;
import com.itextpdf.text.pdf.AcroFields.FieldPosition;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import org.apache.commons.lang.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

import org.apache.commons.collections.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * description: usage: template pdf processor;
 * 
 * 
 */
public class TemplatePdfCreator implements PdfCreator {
    private static final Logger LOG = LoggerFactory.getLogger(TemplatePdfCreator.class);
    /**
     * String type path;
     */
    private String filePath;
    /**
     * pdf template input byte array
     */
    private byte[] template;
    /**
     * open password for encrypted pdf file.
     */
    private String password;
    /**
     * byte array or basic file input,default file input
     */
    private boolean fromBytes = false;
    /**
     * A file path or a directory; when empty, createFile uses the system temp directory.
     */
    private String outputPath;
    /**
     * Maps form field names to values, and each value is written through toString().
     */
    private Map<String, Object> txtFields;
    /**
     * Keys are font names passed to BaseFont.createFont and values are the font program bytes.
     */
    private HashMap<String, byte[]> fonts = new HashMap<String, byte[]>();

    private Proxy proxy;
    /**
     * saving signature positions for pdf.
     */
    private Map<String, FieldPosition> signaturePositions;

    /**
     * 
     * Constructor description,
     * 
     * @param template
     *            input byte array
     * @param password
     *            pdf encryption pwd.
     * @param xmlFields
     *            form field values
     */
    public TemplatePdfCreator(byte[] template, String password, Map<String, Object> xmlFields) {
        // Setting fromBytes makes createBytes use this array and never read filePath.
        this.template = template;
        this.txtFields = xmlFields;
        fromBytes = true;
        this.password = password;
    }

    /**
     * 
     * Constructor description,
     * 
     * @param filePath
     *            String type path.
     * @param password
     *            pdf encryption pwd
     * @param xmlFields
     *            form field values
     */
    public TemplatePdfCreator(String filePath, String password, Map<String, Object> xmlFields) {
        // fromBytes stays false, so createBytes reads the template from this path on every call.
        this.filePath = filePath;
        this.txtFields = xmlFields;
        this.password = password;
    }

    /**
     * create a output file who fields are filled up.
     * 
     * @param isFlat
     *            whether the pdf form fields are flattened.
     * @return output file.
     * @throws IOException
     *             throw exceptions.
     */
    @Override
    public File createFile(boolean isFlat) throws IOException {
        File outputFile = null;
        try {
            // A missing path is created as an empty file and used directly. An existing directory
            // instead receives a new temp file named esign*.pdf.
            if (!StringUtils.isEmpty(outputPath)) {
                File tmpPath = new File(outputPath);
                if (!tmpPath.exists()) {
                    tmpPath.createNewFile();
                }

                if (tmpPath.isFile()) {
                    outputFile = tmpPath;
                } else {
                    outputFile = File.createTempFile("esign", ".pdf", new File(outputPath));
                }
            } else {
                outputFile = File.createTempFile("esign", ".pdf");
            }
        } catch (IOException e) {
            LOG.error("create output temp file failed.", e);
            throw e;
        }

        // The stream is opened before the PDF is built, so a failure in createBytes deletes the
        // already created file, including one named by outputPath, before rethrowing.
        FileOutputStream fos = new FileOutputStream(outputFile);
        try {
            byte[] bytes = createBytes(isFlat);
            fos.write(bytes);
        } catch (IOException e) {
            LOG.error("write bytes into temp file failed.", e);
            outputFile.delete();
            throw e;
        } finally {
            fos.close();
        }
        return outputFile;
    }

    @Override
    public byte[] createBytes(boolean isFlat) throws IOException {
        // The byte-array source is reused as is. The path source is read again on each call
        // through the optional proxy.
        byte[] templateBytes = template;
        if (!fromBytes) {
            TemplateReader reader = TemplateReaderFactory.create(filePath);
            templateBytes = reader.read(proxy);
        }
        // The template length is only the initial capacity; the stream grows as the stamper
        // writes.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(templateBytes.length);
        PdfReader reader = null;
        PdfStamper stamper = null;
        try {
            // The password is converted with the platform default charset; null opens the file
            // without a password.
            reader =
                    new PdfReader(templateBytes, password == null ? null : password.getBytes());
            // This sets a static iText flag for every PdfReader in the JVM, letting documents with
            // owner-password restrictions be opened for modification.
            PdfReader.unethicalreading = true;
            stamper = new PdfStamper(reader, baos);
            // With no values, signature positions are not collected, so getSignaturePositions
            // keeps whatever an earlier call left, or null.
            if (txtFields == null || txtFields.isEmpty()) {
                LOG.warn("no txt fields has setted.");
            } else {
                // fill up form fields value;
                AcroFields form = stamper.getAcroFields();
                collectSignaturePositions(form);
                // iText falls back to these fonts when a field's own font lacks glyphs for a
                // value.
                form.setSubstitutionFonts(createFonts());
                Set<String> fields = form.getFields().keySet();
                Iterator<String> it = fields.iterator();

                // Iterates over the form's fields, not over the map, so map keys that name no
                // field are ignored and null values leave their fields unchanged.
                while (it.hasNext()) {
					String field = it.next();
					if (null != txtFields.get(field)) {
						form.setField(field, txtFields.get(field).toString());
					}
				}
            }
            // Flattening takes effect when the stamper is closed in the finally block below.
            stamper.setFormFlattening(isFlat);
        } catch (DocumentException e) {
            LOG.error("create pdf exception.", e);
            throw new IOException(e.getMessage());
        } finally {
            // Closing the stamper writes the finished PDF into baos, so the bytes are complete
            // only after this block. A DocumentException at close is rethrown as IOException
            // carrying only its message.
            if (stamper != null) {
                try {
                    stamper.close();
                } catch (DocumentException e) {
                    LOG.error("close pdf stamper exception.", e);
                    throw new IOException(e.getMessage());
                }
            }
            if (reader != null) {
                reader.close();
            }
        }

        return baos.toByteArray();
    }

    /**
     * records the first position of every signature field.
     * 
     * @param form
     */
    private void collectSignaturePositions(AcroFields form) {
        // Rebuilt on each call, so positions from a previous template do not survive.
        signaturePositions = new HashMap<String, FieldPosition>(16);
        // Combines signed and unsigned signature fields. A field placed at several spots keeps
        // only its first position, which means every listed field must have at least one.
        List<String> allFormFieldNames = form.getSignatureNames();
        allFormFieldNames.addAll(form.getBlankSignatureNames());
        for (int i = 0, size = allFormFieldNames.size(); i < size; i++) {
            String fieldName = allFormFieldNames.get(i);
            List<FieldPosition> positions = form.getFieldPositions(fieldName);
            signaturePositions.put(fieldName, positions.get(0));
        }
    }

    /**
     * Embeds each font with Identity-H encoding, using the map key as its name. A null or empty
     * map gives an empty list.
     */
    private ArrayList<BaseFont> createFonts() throws IOException, DocumentException {

        ArrayList<BaseFont> baseFonts = new ArrayList<BaseFont>();
        if (MapUtils.isNotEmpty(fonts)) {
            Iterator<Map.Entry<String, byte[]>> iter = fonts.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, byte[]> entry = iter.next();
                String ttfName = entry.getKey();
                BaseFont bf = BaseFont.createFont(ttfName, BaseFont.IDENTITY_H, BaseFont.EMBEDDED,
                        BaseFont.CACHED, entry.getValue(), null);
                baseFonts.add(bf);
            }
        }
        return baseFonts;
    }

    /**
     * Encodes the path and uses it as a URL when it matches URL_PATTERN; otherwise the raw path is
     * prefixed with "file:" and the platform separator. Any non-file protocol raises IOException.
     */
    private URL resolveUrl(String filePath) throws IOException {
        try {
            String encodePath = UrlEncoder.encode(filePath);
            Matcher matcher = URL_PATTERN.matcher(encodePath);
            String urlPath =
                    matcher.matches() ? encodePath : "file:" + File.separator + filePath;
            URL url = new URL(urlPath);
            if (!isFileProtocol(url)) {
                throw new IOException("Unsupported url protocal.");
            }
            return url;
        } catch (MalformedURLException e) {
            LOG.error("create url excetion.", e);
            throw e;
        }
    }

    private boolean isFileProtocol(URL url) {
        String protocol = url.getProtocol();
        // The protocol is compared case-insensitively, so FILE and file both pass.
        if (!protocol.equalsIgnoreCase("file")) {
            LOG.error("Unsupported url protocol type: {} ", filePath);
            return false;
        }
        return true;
    }

    /**
     * 
     * MethodName: getTxtFields description: return txt fields map.
     * 
     * @return Map<String, Object> context: no
     */
    public Map<String, Object> getTxtFields() {
        return txtFields;
    }

    /**
     * 
     * MethodName: setTxtFields description: set txt fields map.
     * 
     * @param txtFields
     * @return void context: no
     */
    public void setTxtFields(Map<String, Object> txtFields) {
        this.txtFields = txtFields;
    }

    /**
     * MethodName: getOutputPath description: get the output file or directory.
     * 
     * @return String context: no
     */
    public String getOutputPath() {
        return outputPath;
    }

    /**
     * MethodName: setOutputPath description: set the output file or directory.
     * 
     * @param outputPath
     * @return void context: no
     */
    @Override
    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public Proxy getProxy() {
        return proxy;
    }

    public void setProxy(Proxy proxy) {
        this.proxy = proxy;
    }

    /**
     * Null until createBytes has run with a non-empty value map, and replaced on each such call.
     */
    public Map<String, FieldPosition> getSignaturePositions() {
        return signaturePositions;
    }

    /**
     * Replaces the whole font map. Setting null is allowed, since createFonts checks it with
     * MapUtils.isNotEmpty.
     */
    public void setFonts(HashMap<String, byte[]> fonts) {
        this.fonts = fonts;
    }

}
