/*
 * Parses a comma-separated search criterion into single diagnosis codes and code ranges, and can
 * render them back as text. The constructor does all the parsing, and the getters return the
 * internal lists themselves. For "A01, B02.3, C10 - C20, xyz" the codes are [A01, B02.3] and the
 * one range is (C10, C20); xyz matches neither form and is dropped without notice.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

import ru.medsoftpro.util.ToupleTwo;

/**
 * Помощник для поиска диагнозов заданных в виде критерия поиска.<br>
 * <ul>
 * <li>Принимает на вход строку критерия заданного пользователем</li>
 * <li>Парсит полученную строку на коды и диаппазоны</li>
 * </ul>
 */
public class IcdCodeFilter
{
  private final List icdCodes = new ArrayList();
  
  /**
   * List of ToupleTwo<String,String>
   */
  private final List icdRanges = new ArrayList();
  
  public IcdCodeFilter(String icdCodesString)
  {
    parseInput(icdCodesString);
  }

  private final void parseInput(String input)
  {
      StringTokenizer st = new StringTokenizer(input);
      while(st.hasMoreElements())
      {
          // Считываем часть до запятой.
          String nextToken = st.nextToken(",");
          nextToken = nextToken.trim();
          // Is that icd code?
          if(isIcdCode(nextToken))
              icdCodes.add(nextToken);
          // Is that range?
          else 
          if(isIcdRange(nextToken))
              icdRanges.add(parseIcdRange(nextToken));
      }
  }

    public List getIcdCodes()
    {
        return icdCodes;
    }

    public List getIcdRanges()
    {
        return icdRanges;
    }

  private boolean isIcdCode(String code)
  {
      // A capital letter and two digits, optionally a dot and one digit: J45 and J45.0 match,
      // J45.01 and j45 do not.
      Pattern p = Pattern.compile("(^[A-Z][0-9]{2}$)|(^[A-Z][0-9]{2}\\.[0-9]$)");
      if(p.matcher(code).matches())
          return true;
      else
          return false;
  }
  
  private boolean isIcdRange(String range)
  {
      ToupleTwo codes = parseIcdRange(range);
      if(codes == null)
          return false;
      else
          return true;
  }
  
    private ToupleTwo parseIcdRange(String icdRange)
    {
        // Splits at the first hyphen; both trimmed halves must be valid codes, so "C10-C20" yields
        // (C10, C20) and "C10-" yields null.
        Integer minusCharPos = icdRange.indexOf("-");
        if(minusCharPos == -1)
            return null;

        String fromCode = icdRange.substring(0, minusCharPos).trim();
        String toCode = icdRange.substring(minusCharPos + 1, icdRange.length()).trim();
        if(!isIcdCode(fromCode) || !isIcdCode(toCode))
            return null;

        return new ToupleTwo(fromCode, toCode);
    }

/**
 * Строка которая отображает критерий поиска в виде текста
 * @return 
 */
  public String buildDisplayString() 
  {    
    StringBuilder sb = new StringBuilder();
    for(Iterator it = icdCodes.iterator(); it.hasNext();)
    {
      String i = (String) it.next();
      sb.append(i).append(", ");
    }
    
    for(Iterator it = icdRanges.iterator(); it.hasNext();)
    {
      ToupleTwo range = (ToupleTwo) it.next();
      sb.append((String)range.first).append("-");
      sb.append((String)range.second).append(", ");
    }
    
    // Codes are listed before ranges whatever the input order. For A01 and C10-C20 the text "A01,
    // C10-C20, " is trimmed and its last comma cut, giving "A01, C10-C20".
    String res = sb.toString().trim();
    if(!res.isEmpty())
    if(res.endsWith(","))
      res = res.substring(0, res.length() - 1);
    return res;
  }
  
}
