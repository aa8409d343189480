// Stand-in for the maker's library class ru.medsoftpro.report.utilities.Utils: the page orientation constant.
package ru.medsoftpro.report.utilities;

import java.awt.print.PageFormat;

public class Utils {
    /** Landscape ("album") page orientation, as PageFormat numbers it. */
    public static final int ALBUM_ORIENTATION = PageFormat.LANDSCAPE;
}
