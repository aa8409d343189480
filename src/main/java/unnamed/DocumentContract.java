/*
 * Result document contract: code, date, form state, text read by getText2 and written by setText,
 * and clearing.
 */
package unnamed;

import java.util.Date;

public interface DocumentContract {

    String getCode();

    Date getDate();

    String getFormState();

    void setDate(Date date);

    void setCode(String text);

    String getText2();

    void setText(String text);

    void clear();
}
