package unnamed;

/**
Интерфейс значения. Используется для установки и получения значения.
 */
public interface ValueHolder
{  
  /**
   * Values are boxed, so implementations may get and return null.
   */
  public Integer getValue();
  public void setValue(Integer value);

}
