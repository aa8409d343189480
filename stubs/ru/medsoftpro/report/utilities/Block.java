// Stand-in for the maker's library class ru.medsoftpro.report.utilities.Block: one .udx template
// (format: see ru.medsoftpro.report.PreviewManagerDialog) placed at a point of a page, with texts of its own.
// It also lays out the template's text for PreviewManagerDialog.
package ru.medsoftpro.report.utilities;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

public class Block {
    /** Width of a block on a route sheet page. */
    private static final int BLOCK_WIDTH = 270;
    private static final Pattern FIELD = Pattern.compile("\\{([A-Za-z0-9_]+)(?:=([^}]*))?\\}");
    private static final Pattern TAG = Pattern.compile("^\\[([A-Za-z0-9_]+)\\]");
    private static final FontRenderContext FRC = new FontRenderContext(null, true, true);

    /** The field values set on the preview, shared by all of its blocks. */
    public static class Fill {
        public final Map<String, String> texts = new HashMap<String, String>();
        public final Map<String, List<String>> lists = new HashMap<String, List<String>>();
        public final Set<String> underlined = new HashSet<String>();
        public final Set<String> visibleLines = new HashSet<String>();
        public final Map<String, Font> fonts = new HashMap<String, Font>();
    }

    /** A piece of text at its baseline position. */
    public static class Run {
        public final String text;
        public final Font font;
        public final boolean underline;
        public final float x;
        public final float y;

        Run(String text, Font font, boolean underline, float x, float y) {
            this.text = text;
            this.font = font;
            this.underline = underline;
            this.x = x;
            this.y = y;
        }
    }

    private final List<String> lines = new ArrayList<String>();
    private final Map<String, String> ownTexts = new HashMap<String, String>();
    private final Font baseFont = new Font(Font.SERIF, Font.PLAIN, 11);
    private boolean landscape;
    private int x;
    private int y;
    private Object tag;

    public Block(URL template) {
        this(open(template));
    }

    public Block(InputStream template) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(template, "UTF-8"));
            try {
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    if (line.startsWith("#")) {
                        continue;
                    } else if (line.trim().equals("@landscape")) {
                        landscape = true;
                    } else {
                        lines.add(line);
                    }
                }
            } finally {
                reader.close();
            }
        } catch (IOException ex) {
            throw new IllegalArgumentException("cannot read template", ex);
        }
    }

    private static InputStream open(URL url) {
        try {
            return url.openStream();
        } catch (IOException ex) {
            throw new IllegalArgumentException("cannot read template " + url, ex);
        }
    }

    /** A text for this block alone; it wins over the preview's value of the same field. */
    public void addText(String field, String text) {
        ownTexts.put(field, text);
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public boolean isLandscape() {
        return landscape;
    }

    /** Lays the block out at its point, in the width of a route sheet cell, on a single page. */
    public List<Run> layoutAt(Fill fill) {
        return layout(fill, x, y, BLOCK_WIDTH - 10, Integer.MAX_VALUE).get(0);
    }

    /**
     * Lays the template out from (left, top) in the given width; a new page starts when a line would
     * pass bottom (the next page starts at top again).
     */
    public List<List<Run>> layout(Fill fill, int left, int top, int width, int bottom) {
        Flow flow = new Flow(left, top, width, bottom);
        for (String line : lines) {
            Matcher tagMatch = TAG.matcher(line);
            if (tagMatch.find()) {
                if (!fill.visibleLines.contains(tagMatch.group(1))) {
                    continue;
                }
                line = line.substring(tagMatch.end());
            }
            int repeat = 1;
            Matcher m = FIELD.matcher(line);
            boolean hasList = false;
            int longest = 0;
            while (m.find()) {
                List<String> list = fill.lists.get(m.group(1));
                if (list != null) {
                    hasList = true;
                    longest = Math.max(longest, list.size());
                }
            }
            if (hasList) {
                repeat = longest;
            }
            for (int row = 0; row < repeat; row++) {
                m = FIELD.matcher(line);
                int end = 0;
                while (m.find()) {
                    flow.add(line.substring(end, m.start()), baseFont, false);
                    String name = m.group(1);
                    Font font = fill.fonts.containsKey(name) ? fill.fonts.get(name) : baseFont;
                    flow.add(value(fill, name, m.group(2), row), font, fill.underlined.contains(name));
                    end = m.end();
                }
                flow.add(line.substring(end), baseFont, false);
                flow.newLine(baseFont);
            }
        }
        return flow.pages;
    }

    private String value(Fill fill, String name, String byDefault, int row) {
        String value;
        if (fill.lists.containsKey(name)) {
            List<String> list = fill.lists.get(name);
            value = row < list.size() ? list.get(row) : "";
        } else if (ownTexts.containsKey(name)) {
            value = ownTexts.get(name);
        } else if (fill.texts.containsKey(name)) {
            value = fill.texts.get(name);
        } else {
            value = byDefault;
        }
        if (value == null) {
            return "";
        }
        return value.trim().toLowerCase().startsWith("<html") ? htmlToText(value) : value;
    }

    private static String htmlToText(String html) {
        try {
            HTMLEditorKit kit = new HTMLEditorKit();
            HTMLDocument doc = (HTMLDocument) kit.createDefaultDocument();
            kit.read(new StringReader(html), doc, 0);
            return doc.getText(0, doc.getLength()).trim();
        } catch (Exception ex) {
            return html.replaceAll("<[^>]*>", "");
        }
    }

    /** Places words left to right, wrapping at the width and at line breaks inside values. */
    private static class Flow {
        final List<List<Run>> pages = new ArrayList<List<Run>>();
        final int left;
        final int top;
        final int width;
        final int bottom;
        float cx;
        float cy;
        float lineHeight;
        final List<Run> pending = new ArrayList<Run>();

        Flow(int left, int top, int width, int bottom) {
            this.left = left;
            this.top = top;
            this.width = width;
            this.bottom = bottom;
            pages.add(new ArrayList<Run>());
            cx = left;
            cy = top;
        }

        void add(String text, Font font, boolean underline) {
            String[] parts = text.split("\r\n|\n\r|\n|\r", -1);
            for (int p = 0; p < parts.length; p++) {
                if (p > 0) {
                    newLine(font);
                }
                for (String word : parts[p].split("(?<= )|(?= )")) {
                    if (word.isEmpty()) {
                        continue;
                    }
                    float w = (float) font.getStringBounds(word, FRC).getWidth();
                    if (cx + w > left + width && cx > left) {
                        newLine(font);
                    }
                    pending.add(new Run(word, font, underline, cx, 0));
                    cx += w;
                    lineHeight = Math.max(lineHeight, (float) font.getLineMetrics(word, FRC).getHeight());
                }
            }
        }

        void newLine(Font font) {
            float height = Math.max(lineHeight, font.getLineMetrics("X", FRC).getHeight());
            if (cy + height > bottom && cy > top) {
                pages.add(new ArrayList<Run>());
                cy = top;
            }
            float ascent = font.getLineMetrics("X", FRC).getAscent();
            for (Run run : pending) {
                ascent = Math.max(ascent, run.font.getLineMetrics(run.text, FRC).getAscent());
            }
            for (Run run : pending) {
                pages.get(pages.size() - 1).add(new Run(run.text, run.font, run.underline, run.x, cy + ascent));
            }
            pending.clear();
            cy += height;
            cx = left;
            lineHeight = 0;
        }
    }
}
