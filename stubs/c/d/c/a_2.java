// Stand-in for the PDF library that PdfExporter calls (it cannot be had here): only the members
// PdfExporter uses, handing the real work to OpenPDF.
package c.d.c;

import c.d.b.m.n;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.ExceptionConverter;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfWriter;

/**
 * The document that elements are added to, page after page; close() finishes the file.
 */
public class a_2 {
    public final Document document = new Document();

    public a_2(n pdfDocument) {
        try {
            PdfWriter.getInstance(document, pdfDocument.writer.out);
        } catch (DocumentException e) {
            throw new ExceptionConverter(e);
        }
        document.open();
    }

    public void z(b_2<?> element) {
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
