/*
 * Moves the HtmlTextPanel's vertical scroll bar to 0, showing the top of its content.
 */
package unnamed;

class ScrollToTopTask implements Runnable
{
    final HtmlTextPanel pane;
    
    ScrollToTopTask(HtmlTextPanel t)
    {
        pane = t;
    }
    @Override
    public void run()
    {
        pane.scrollPane.getVerticalScrollBar().setValue(0);
    }
}
