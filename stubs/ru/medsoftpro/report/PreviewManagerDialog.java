// Plain stand-in for the maker's report renderer ru.medsoftpro.report.PreviewManagerDialog: a preview of a
// plain-text template, printed through java.awt.print. It is not the maker's .udx format; the .udx files of
// this project are written in the format below.
//
// Template format (.udx, UTF-8 text, one template line per line):
//   # ...                 a comment line, not shown
//   @landscape            the page is landscape (portrait otherwise)
//   {FIELD}               a field: replaced by setText(FIELD, ..) ("" until set); {FIELD=text} shows text until set
//   [TAG]rest of line     the line is shown only after setLineVisible(TAG, true)
// A line holding a field given by setTextList is repeated once per list item (row i takes item i of each
// list field of the line). setUnderline(FIELD, true) underlines the field's text (the underline marks:
// {STAC=стационарно} prints "стационарно", underlined when chosen); setFont(FIELD, font) sets its font.
// Line breaks in values ("\n", "\r\n", "\n\r") start new lines, "<html>" values are shown as their text,
// long lines wrap at the page width, and text that passes the page bottom goes on to a new page.
// On a route sheet each page holds Blocks (one template each) at their x, y; the preview's fields reach
// every block.
package ru.medsoftpro.report;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.font.FontRenderContext;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import ru.medsoftpro.report.utilities.Block;

public class PreviewManagerDialog extends JDialog {
    /** A4 in points. */
    private static final int A4_SHORT = 595;
    private static final int A4_LONG = 842;
    private static final int MARGIN = 36;

    private final Block.Fill fill = new Block.Fill();
    /** A single template flowing over pages, or null on a route sheet. */
    private final Block document;
    /** The route sheet: the blocks of each page. */
    private final List<List<Block>> blockPages;
    private final boolean landscape;
    private final JButton pageSetupButton = new JButton("Параметры страницы");
    private PageFormat pageFormat;

    public PreviewManagerDialog(Window owner, InputStream template) {
        super(owner, "Предварительный просмотр", Dialog.ModalityType.APPLICATION_MODAL);
        document = new Block(template);
        blockPages = null;
        landscape = document.isLandscape();
        init();
    }

    public PreviewManagerDialog(Window owner, URL template) {
        super(owner, "Предварительный просмотр", Dialog.ModalityType.APPLICATION_MODAL);
        document = new Block(template);
        blockPages = null;
        landscape = document.isLandscape();
        init();
    }

    public PreviewManagerDialog(Window owner, List<List<Block>> pages, int orientation) {
        super(owner, "Предварительный просмотр", Dialog.ModalityType.APPLICATION_MODAL);
        document = null;
        blockPages = pages;
        landscape = orientation == PageFormat.LANDSCAPE;
        init();
    }

    private void init() {
        pageFormat = PrinterJob.getPrinterJob().defaultPage();
        pageFormat.setOrientation(landscape ? PageFormat.LANDSCAPE : PageFormat.PORTRAIT);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JButton print = new JButton("Печать");
        print.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                print();
            }
        });
        pageSetupButton.setVisible(false);
        pageSetupButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                pageFormat = PrinterJob.getPrinterJob().pageDialog(pageFormat);
            }
        });
        JButton close = new JButton("Закрыть");
        close.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        buttons.add(print);
        buttons.add(pageSetupButton);
        buttons.add(close);
        add(buttons, BorderLayout.NORTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    private int pageWidth() {
        return landscape ? A4_LONG : A4_SHORT;
    }

    private int pageHeight() {
        return landscape ? A4_SHORT : A4_LONG;
    }

    /** Blanks every field: values, lists, underlines, shown lines and fonts. */
    public void clearDynamicFields() {
        fill.texts.clear();
        fill.lists.clear();
        fill.underlined.clear();
        fill.visibleLines.clear();
        fill.fonts.clear();
    }

    public void setText(String field, String value) {
        fill.texts.put(field, value == null ? "" : value);
    }

    /** A column field: the lines holding it are repeated once per item. */
    public void setTextList(String field, List<String> values) {
        fill.lists.put(field, new ArrayList<String>(values));
    }

    public void setUnderline(String field, boolean underline) {
        if (underline) {
            fill.underlined.add(field);
        } else {
            fill.underlined.remove(field);
        }
    }

    public void setLineVisible(String tag, boolean visible) {
        if (visible) {
            fill.visibleLines.add(tag);
        } else {
            fill.visibleLines.remove(tag);
        }
    }

    public void setFont(String field, Font font) {
        fill.fonts.put(field, font);
    }

    /** The preview window itself, for its size and place. */
    public Window getFrameTuning() {
        return this;
    }

    /** There is no PDF writer in this stand-in: pages go out through Print (a PDF printer if installed). */
    public void showBtnExportPdf(String defaultName) {
    }

    public void showBtnPrintParam() {
        pageSetupButton.setVisible(true);
    }

    /** The preview is always shown at 100 %. */
    public void setNormScale() {
    }

    /** The laid-out pages, each a list of runs in page points. */
    private List<List<Block.Run>> pages() {
        List<List<Block.Run>> pages = new ArrayList<List<Block.Run>>();
        if (document != null) {
            pages.addAll(document.layout(fill, MARGIN, MARGIN, pageWidth() - 2 * MARGIN, pageHeight() - MARGIN));
        } else {
            for (List<Block> blocks : blockPages) {
                List<Block.Run> page = new ArrayList<Block.Run>();
                for (Block block : blocks) {
                    page.addAll(block.layoutAt(fill));
                }
                pages.add(page);
            }
        }
        return pages;
    }

    private static void paintPage(Graphics2D g, List<Block.Run> page) {
        g.setColor(Color.BLACK);
        // the same metrics as the layout's FontRenderContext (antialiased, fractional)
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
        FontRenderContext frc = new FontRenderContext(null, true, true);
        for (Block.Run run : page) {
            g.setFont(run.font);
            g.drawString(run.text, run.x, run.y);
            if (run.underline) {
                float width = (float) run.font.getStringBounds(run.text.replaceAll(" +$", ""), frc).getWidth();
                int y = Math.round(run.y + 2);
                g.drawLine(Math.round(run.x), y, Math.round(run.x + width), y);
            }
        }
    }

    /** Shows the filled pages. */
    public void start() {
        JPanel sheets = new JPanel();
        sheets.setLayout(new BoxLayout(sheets, BoxLayout.Y_AXIS));
        sheets.setBackground(Color.GRAY);
        for (final List<Block.Run> page : pages()) {
            JPanel sheet = new JPanel() {
                @Override
                protected void paintComponent(Graphics g) {
                    super.paintComponent(g);
                    paintPage((Graphics2D) g, page);
                }
            };
            Dimension size = new Dimension(pageWidth(), pageHeight());
            sheet.setPreferredSize(size);
            sheet.setMaximumSize(size);
            sheet.setBackground(Color.WHITE);
            sheets.add(Box.createVerticalStrut(10));
            sheets.add(sheet);
        }
        JScrollPane scroll = new JScrollPane(sheets);
        scroll.getVerticalScrollBar().setUnitIncrement(16);
        add(scroll, BorderLayout.CENTER);
        if (getWidth() <= 1 || getHeight() <= 1) {
            // Not sized by the caller: fit the pages, centred on the owner.
            pack();
            setLocationRelativeTo(getOwner());
        }
        setVisible(true);
    }

    private void print() {
        final List<List<Block.Run>> pages = pages();
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintable(new Printable() {
            public int print(Graphics graphics, PageFormat format, int index) {
                if (index >= pages.size()) {
                    return NO_SUCH_PAGE;
                }
                Graphics2D g = (Graphics2D) graphics;
                double scale = Math.min(1.0, Math.min(format.getImageableWidth() / pageWidth(),
                        format.getImageableHeight() / pageHeight()));
                g.translate(format.getImageableX(), format.getImageableY());
                g.scale(scale, scale);
                paintPage(g, pages.get(index));
                return PAGE_EXISTS;
            }
        }, pageFormat);
        if (job.printDialog()) {
            try {
                job.print();
            } catch (PrinterException ex) {
                JOptionPane.showMessageDialog(this, "Печать не выполнена: " + ex.getMessage(),
                        "Печать", JOptionPane.ERROR_MESSAGE);
            }
        }
    }
}
