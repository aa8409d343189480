/*
 * Abstract base for form validators that keep field ids with display names in a required set and a
 * warning set, join those names into comma-separated messages, and paint red borders on the
 * matching components of a container. The constructor fixes one of two modes. Entity mode (10)
 * copies every @Column value of a JPA entity, unwrapping Hibernate proxies, into a map keyed by
 * column name; component mode (12) reads live values through a ComponentsManager. isFieldEmpty
 * uses whichever source the mode selects, so subclass checks can decide what to pass to
 * addRequiredField or addWarningField before callers read the texts or highlight. Static helpers
 * apply and reset borders without an instance.
 */
package unnamed;

import java.awt.Color;
import java.awt.Container;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

import org.hibernate.proxy.HibernateProxy;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.table.PanelWithTable;

public abstract class ValidatedForm 
{
    /**
     * Column name to field value, filled by mapEntityColumns and read by isFieldEmpty only in mode
     * 10.
     */
    private final Map<String,Object> requiredFields = new HashMap<>();
    /**
     * Field id to display name for required fields; drives hasRequiredFields, getRequiredText and
     * highlightRequired, and adding an id again overwrites its name.
     */
    private final Map<String,String> requiredFields2 = new HashMap<>();
    /**
     * Field id to display name for warnings; read by getWarningText, highlightWarnings and
     * hasAnyFields.
     */
    private final Map<String,String> warningFields = new HashMap<>();
    private ComponentsManager cmpManager;
    /**
     * Only 10 (entity constructor) or 12 (ComponentsManager constructor) is ever set, and
     * isFieldEmpty branches on it.
     */
    private int mode;
    
    public static final Color errorColor = Color.RED;
    public static final Color panelBorderColor = new Color(204, 204, 204);
    public static final Color scrollBorderColor = new Color(140, 140, 140);

    /**
     * Форма обковеркает анотированный класс сущности
     * @param entity
     */
    protected ValidatedForm(Object entity)
    {
        // A null entity skips mapping and leaves the map empty, so in this mode every isFieldEmpty
        // call returns true until loadEntity supplies an entity.
        if (entity != null)
            mapEntityColumns(entity);
        this.mode = 10;
    }
    
    protected void loadEntity(Object entity)
    {
        // Adds to the existing map without clearing it: columns with the same name are overwritten
        // and the others remain. A class without @Entity throws RuntimeException.
        mapEntityColumns(entity);
    }
    
    /**
     * Напрямую работа с JComponent через ComponentsManager
     * @param cmpManager
     */
    protected ValidatedForm(ComponentsManager cmpManager)
    {
        // In entity mode cmpManager stays null; only the mode-12 branch of isFieldEmpty reads it.
        this.cmpManager = cmpManager;
        this.mode = 12;
    }
    
    public void highlightRequired(Container cnt)
    {
        // A fresh manager over the given container, separate from the instance one, so any
        // container can be highlighted.
        ComponentsManager cmpManager = new ComponentsManager(cnt);
        Map<String,JComponent> map = cmpManager.getMapComponents();
        for (String key : map.keySet())
        {
            // A component is bordered only when its key in this map equals a registered required
            // id exactly.
            if (requiredFields2.containsKey(key))
            {
                applyBorder(map.get(key));
            }            
        }
    }
    
    public void highlightWarnings(Container cnt)
    {
        ComponentsManager cmpManager = new ComponentsManager(cnt);
        Map<String,JComponent> map = cmpManager.getMapComponents();
        for (String key : map.keySet())
        {
            if (warningFields.containsKey(key))
            {
                // Each matched key is also printed to standard output.
                System.out.println(key);
                applyBorder(map.get(key));
            }            
        }
    }
    
    /**
     * Red line border whose padding depends on the component kind: scroll panes get a plain line,
     * combo boxes, table panels and HTML panels a compound border with no inset, and others a
     * compound border with a 2 px inset. resetBorders restores non-scroll components only if their
     * border is a CompoundBorder, which is why those kinds use compound borders.
     */
    public static void applyBorder(JComponent c)
    {
        Border errorBorder = BorderFactory.createLineBorder(errorColor);
        if (c instanceof JScrollPane)
        {
            c.setBorder(BorderFactory.createLineBorder(errorColor));        
        }
        else if (c instanceof JComboBox || 
                 c instanceof PanelWithTable || 
                 c instanceof HtmlTextPanel)
        {
            c.setBorder(BorderFactory.createCompoundBorder
                        (
                        errorBorder, 
                        BorderFactory.createEmptyBorder
                            (
                                0,
                                0,
                                0,
                                0
                            )
                        )
            );          
        }
        else
        {
            c.setBorder(BorderFactory.createCompoundBorder
                        (
                        errorBorder, 
                        BorderFactory.createEmptyBorder
                            (
                                2,
                                2,
                                2,
                                2
                            )
                        )
            );            
        }
    }
    
    public void highlightAll(Container cnt)
    {
        // Both sets get the same red border, so warnings and required fields look alike.
        highlightWarnings(cnt);
        highlightRequired(cnt);
    }
    
    /**
     * Every JScrollPane gets a grey line border, highlighted or not. Other components change only
     * when their border is a CompoundBorder: table panels get none, HTML panels the light panel
     * line, and all others, combo boxes included, the default border of a new JTextField.
     */
    public static void resetBorders(Container cnt)
    {
        // Default text-field border of the current look and feel, used to restore plain
        // components.
        Border toCompare = new JTextField().getBorder();
        ComponentsManager cmp = new ComponentsManager(cnt);
        Map<String,JComponent> cmps = cmp.getMapComponents();
        for (String name : cmps.keySet())
        {
            if (cmps.get(name) instanceof JScrollPane)
            {
                cmps.get(name).setBorder(BorderFactory.createLineBorder(scrollBorderColor));
            }
            else if (cmps.get(name).getBorder() instanceof CompoundBorder)
            {
                if (cmps.get(name) instanceof PanelWithTable)
                {
                    cmps.get(name).setBorder(null);
                }
                else if (cmps.get(name) instanceof HtmlTextPanel)
                {
                    cmps.get(name).setBorder(BorderFactory.createLineBorder(panelBorderColor));
                }
                else
                {
                    cmps.get(name).setBorder(toCompare);
                }
            }
        }        
    }
    
    public void addRequiredField(String id, String name)
    {
        // The id must match a component key in the container for highlightRequired to border it.
        requiredFields2.put(id, name);
    }
    
    public void addWarningField(String id, String name)
    {
        warningFields.put(id, name);
    }
            
    public String getRequiredText()
    {
        // Joins names with ", " in HashMap order, which is unspecified; "Name, Age, " trims to
        // "Name, Age," and the final comma is cut, giving "Name, Age" or "Age, Name". An empty set
        // gives "".
        StringBuilder errMsg = new StringBuilder();
        String result;
        for (String key : requiredFields2.keySet())
        {
            errMsg.append(requiredFields2.get(key)).append(", ");
        }
        result = errMsg.toString().trim();
        if (result.endsWith(","))
            result = result.substring(0, result.length()-1);
        return result;
    }
    
    public String getWarningText()
    {
        // Same joining as getRequiredText, applied to the warning names.
        StringBuilder errMsg = new StringBuilder();
        String result;
        for (String key : warningFields.keySet())
        {
            errMsg.append(warningFields.get(key)).append(", ");
        }
        result = errMsg.toString().trim();
        if (result.endsWith(","))
            result = result.substring(0, result.length()-1);
        return result;
    }
    
    public String getAllText()
    {
        // Required names, then warning names, with ", " only when both are non-empty; for example,
        // "Name" and "Phone" give "Name, Phone", and two empty parts give "".
        StringBuilder errMsg = new StringBuilder();
        String required = getRequiredText();
        String warnings = getWarningText();
        
        if (!required.isEmpty())
        {
            errMsg.append(required);
        }
        if (!warnings.isEmpty())
        {
            if (!required.isEmpty())
            {
                errMsg.append(", ");
            }
            errMsg.append(warnings);
        }
        
        return errMsg.toString();
    }
    
    public boolean hasRequiredFields()
    {
        return !requiredFields2.isEmpty();
    }
    
    public boolean hasAnyFields()
    {
        // True when either set has an entry.
        return !(warningFields.isEmpty() && requiredFields2.isEmpty());
    }
    /**
     * Возвращает пустое поле или нет
     * 
     * Для всех String, чтобы он не вернул эту
     * багу приходится проверть на null,
     * а потом на isEmpty()
     * 
     * Для всех Integer, может быть нулл
     * поэтому целесообразнее использовать
     * метод isIntegerNull()
     * @param field
     * @return 
     */
    protected boolean isFieldEmpty(String field)
    {
        // Entity mode: an unknown column or a null value counts as empty, a String only when it
        // has no characters, and any other non-null value, including 0 or false, reaches the final
        // false.
        if (mode == 10)
        {
            if (!requiredFields.containsKey(field))
                return true;
            if (requiredFields.get(field) == null)
                return true;
            if (requiredFields.get(field) instanceof String)
                return ((String) requiredFields.get(field)).isEmpty();
        }
        else if (mode == 12)
        {
            // Component mode: a table panel is empty with no model rows, and any other component
            // when getTextFromComponent returns an empty string.
            if (cmpManager.getComponent(field) instanceof PanelWithTable)
                return ((PanelWithTable) cmpManager.getComponent(field)).getTable().getModel().getRowCount() < 1;   
            else
                return cmpManager.getTextFromComponent(field).isEmpty();
        }

        return false;
    }
    
    protected boolean isBlank(String str)
    {
        // Whitespace-only text is not blank here.
        return str == null || str.equals("");
    }
    
    protected boolean isIntegerNull(Integer n)
    {
        return n == null;
    }
     
    /**
     * Собирает значения полей с аннотацией @Column
     * из сущности (в том числе из Hibernate-прокси)
     * @param ent
     */
    protected final void mapEntityColumns(Object ent)
    {
        Object E;
        // A proxy's own class lacks the entity's annotations and declared fields, so the real
        // object is taken from its lazy initializer, which initializes it if needed.
        if (ent instanceof HibernateProxy)
        {
            HibernateProxy s = (HibernateProxy) ent;
            E = s.getHibernateLazyInitializer().getImplementation();
        }
        else
        {
            E = ent;
        }
        
        // getDeclaredFields reads only this class's own fields; @Column fields in superclasses are
        // not collected.
        Class entityClazz = E.getClass();
        
        if (entityClazz.isAnnotationPresent(Entity.class))
        {
            for(Field f : entityClazz.getDeclaredFields())
            {
                try {
                    if(f.isAnnotationPresent(Column.class))
                    {
                        // Needed to read private entity fields.
                        f.setAccessible(true);
                        String fName = ((Column) f.getAnnotation(Column.class)).name();
                        requiredFields.put(fName, f.get(E));
                    }
                } catch (IllegalArgumentException ex)
                {
                    // Access failures are logged and that field is skipped; the loop goes on with
                    // the next one.
                    Logger.getLogger(ComponentsManager.class.getName()).log(Level.SEVERE, null, ex);
                } catch (IllegalAccessException ex) {
                    Logger.getLogger(ComponentsManager.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
        else
        {
            // Logged and then thrown unchecked, so a constructor or loadEntity given such an
            // object fails.
            Logger.getLogger(ComponentsManager.class.getName()).log(Level.SEVERE, "not Entity-class");
            throw new RuntimeException("not Entity-class");
        }        
    }

    // The names the validators' callers use for the members above.
    public boolean hasErrors() { return hasRequiredFields(); }

    /**
     * Required names only, as in getMissingFields; warnings are left out.
     */
    public String getErrorText() { return getRequiredText(); }

    public String getMissingFields() { return getRequiredText(); }

    /**
     * Unlike getErrorText, appends the warning names after the required ones.
     */
    public String getErrorMessage() { return getAllText(); }

    /**
     * Borders only required fields, as highlightInvalidFields does.
     */
    public void highlightErrors(Container cnt) { highlightRequired(cnt); }

    public void highlightInvalidFields(Container cnt) { highlightRequired(cnt); }

    /**
     * Borders both warning and required fields.
     */
    public void highlight(Container cnt) { highlightAll(cnt); }

    /**
     * Each of the three static reset aliases calls resetBorders and needs no instance.
     */
    public static void clearHighlights(Container cnt) { resetBorders(cnt); }

    public static void clearHighlight(Container cnt) { resetBorders(cnt); }

    public static void resetHighlights(Container cnt) { resetBorders(cnt); }

    /**
     * Applies the red error border to a single component directly.
     */
    public static void highlightPanel(JComponent c) { applyBorder(c); }

    protected boolean isNull(Integer n) { return isIntegerNull(n); }
}
