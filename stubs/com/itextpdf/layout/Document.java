// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package com.itextpdf.layout;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.layout.element.AbstractElement;

import com.lowagie.text.DocumentException;
import com.lowagie.text.ExceptionConverter;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfWriter;

/**
 * The document that elements are added to, page after page; close() finishes the file.
 */
public class Document {
    public final com.lowagie.text.Document document = new com.lowagie.text.Document();

    public Document(PdfDocument pdfDocument) {
        try {
            PdfWriter.getInstance(document, pdfDocument.writer.out);
        } catch (DocumentException e) {
            throw new ExceptionConverter(e);
        }
        document.open();
    }

    public void add(AbstractElement<?> element) {
        try {
            document.add(element.render(new Font(Font.HELVETICA, 12)));
        } catch (DocumentException e) {
            throw new ExceptionConverter(e);
        }
    }

    public void close() {
        document.close();
    }
}
