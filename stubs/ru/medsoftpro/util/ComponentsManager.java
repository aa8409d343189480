// Stand-in for the maker's library class ru.medsoftpro.util.ComponentsManager (written from its callers):
// finds the named components of a container and moves values between them and entities, whose
// @Column names are the component names.
package ru.medsoftpro.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.persistence.Column;
import javax.swing.AbstractButton;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JToggleButton;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;
import ru.medsoftpro.editPanel.EditPanel;

public class ComponentsManager {
    /** takeValue's answer for a field type it cannot fill: the field is left as it is. */
    private static final Object NO_VALUE = new Object();
    private final Map<String, JComponent> components = new LinkedHashMap<String, JComponent>();

    public ComponentsManager(Container container) {
        collect(container);
    }

    /** Every named component below the container; names with a dot are Swing's own inner parts. */
    private void collect(Container container) {
        for (Component c : container.getComponents()) {
            String name = c.getName();
            if (c instanceof JComponent && name != null && !name.contains(".") && !components.containsKey(name)) {
                components.put(name, (JComponent) c);
            }
            if (c instanceof Container && !(c instanceof JComboBox) && !(c instanceof JSpinner)) {
                collect((Container) c);
            }
        }
    }

    public Map<String, JComponent> getMapComponents() {
        return components;
    }

    public JComponent getComponent(String name) {
        return components.get(name);
    }

    public JComboBox getComboBox(String name) {
        return (JComboBox) components.get(name);
    }

    public JCheckBox getCheckBox(String name) {
        return (JCheckBox) components.get(name);
    }

    public JRadioButton getRadioButton(String name) {
        return (JRadioButton) components.get(name);
    }

    public JLabel getLabel(String name) {
        return (JLabel) components.get(name);
    }

    /** Puts each list of the model into the combo box of the same name. */
    public void fillComboBoxModel(FillerListModel model) {
        for (Map.Entry<String, List<String>> entry : model.getModels().entrySet()) {
            JComponent c = components.get(entry.getKey());
            if (c instanceof JComboBox) {
                ((JComboBox) c).setModel(new DefaultComboBoxModel(entry.getValue().toArray()));
            }
        }
    }

    /** Calls the listener, with the component, whenever a named field, combo or check box changes. */
    public void fillListeners(final InterformListener listener) {
        for (final JComponent c : components.values()) {
            if (c instanceof JTextComponent) {
                ((JTextComponent) c).getDocument().addDocumentListener(new DocumentListener() {
                    public void insertUpdate(DocumentEvent e) {
                        listener.action(c);
                    }

                    public void removeUpdate(DocumentEvent e) {
                        listener.action(c);
                    }

                    public void changedUpdate(DocumentEvent e) {
                        listener.action(c);
                    }
                });
            } else if (c instanceof JComboBox || c instanceof JToggleButton) {
                ActionListener action = new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        listener.action(c);
                    }
                };
                if (c instanceof JComboBox) {
                    ((JComboBox) c).addActionListener(action);
                } else {
                    ((AbstractButton) c).addActionListener(action);
                }
            } else if (c instanceof SDataTextFieldWithButton) {
                ((SDataTextFieldWithButton) c).setObserver(listener);
            }
        }
    }

    /** The component's value as text; "" for an unknown name or a component without text. */
    public String getTextFromComponent(String name) {
        JComponent c = components.get(name);
        if (c instanceof JScrollPane) {
            Component view = ((JScrollPane) c).getViewport().getView();
            c = view instanceof JComponent ? (JComponent) view : null;
        }
        if (c instanceof SDataTextField) {
            return ((SDataTextField) c).getStringValue();
        } else if (c instanceof JTextComponent) {
            return ((JTextComponent) c).getText();
        } else if (c instanceof SDataTextFieldWithButton) {
            return ((SDataTextFieldWithButton) c).getStringValue();
        } else if (c instanceof EditPanel) {
            return ((EditPanel) c).getHtmlText();
        } else if (c instanceof JComboBox) {
            Object item = ((JComboBox) c).getSelectedItem();
            return item == null ? "" : item.toString();
        } else if (c instanceof JToggleButton) {
            return Boolean.toString(((JToggleButton) c).isSelected());
        } else if (c instanceof JLabel) {
            return ((JLabel) c).getText();
        }
        return "";
    }

    /** Writes text into the component as getTextFromComponent reads it back; unknown names are skipped. */
    public void setTextToComponent(String name, String text) {
        JComponent c = components.get(name);
        if (c instanceof JScrollPane) {
            Component view = ((JScrollPane) c).getViewport().getView();
            c = view instanceof JComponent ? (JComponent) view : null;
        }
        String value = text == null ? "" : text;
        if (c instanceof SDataTextField) {
            ((SDataTextField) c).setValue(value);
        } else if (c instanceof JTextComponent) {
            ((JTextComponent) c).setText(value);
        } else if (c instanceof SDataTextFieldWithButton) {
            ((SDataTextFieldWithButton) c).setValue(SUtil.getStringDate(value));
        } else if (c instanceof EditPanel) {
            ((EditPanel) c).setHtmlText(value);
        } else if (c instanceof JComboBox) {
            ((JComboBox) c).setSelectedItem(value);
        } else if (c instanceof JToggleButton) {
            ((JToggleButton) c).setSelected(Boolean.parseBoolean(value));
        } else if (c instanceof JLabel) {
            ((JLabel) c).setText(value);
        }
    }

    /** Shows each @Column value of the entity in the component of the same name. */
    public void fillFieldsFromEntity(Object entity) {
        entity = unproxy(entity);
        for (Field field : columnFields(entity)) {
            JComponent c = components.get(field.getAnnotation(Column.class).name());
            if (c == null) {
                continue;
            }
            try {
                putValue(c, field.get(entity));
            } catch (IllegalAccessException ex) {
                Logger.getLogger(ComponentsManager.class.getName()).log(Level.SEVERE, field.getName(), ex);
            }
        }
    }

    /** Sets each @Column field of the entity from the component of the same name. */
    public void fillEntityFromFields(Object entity) {
        entity = unproxy(entity);
        for (Field field : columnFields(entity)) {
            JComponent c = components.get(field.getAnnotation(Column.class).name());
            if (c == null) {
                continue;
            }
            try {
                Object value = takeValue(c, field.getType());
                if (value != NO_VALUE && (value != null || !field.getType().isPrimitive())) {
                    field.set(entity, value);
                }
            } catch (IllegalAccessException ex) {
                Logger.getLogger(ComponentsManager.class.getName()).log(Level.SEVERE, field.getName(), ex);
            }
        }
    }

    /** A lazily loaded entity comes as a Hibernate proxy, whose own fields stay empty: use the loaded object. */
    private static Object unproxy(Object entity) {
        return entity instanceof org.hibernate.proxy.HibernateProxy
                ? ((org.hibernate.proxy.HibernateProxy) entity).getHibernateLazyInitializer().getImplementation() : entity;
    }

    private static List<Field> columnFields(Object entity) {
        List<Field> fields = new java.util.ArrayList<Field>();
        for (Class<?> k = entity.getClass(); k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (f.isAnnotationPresent(Column.class)) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    private void putValue(JComponent c, Object value) {
        if (c instanceof JComboBox) {
            JComboBox combo = (JComboBox) c;
            if (value instanceof Integer) {
                int index = (Integer) value;
                combo.setSelectedIndex(index < combo.getItemCount() ? index : -1);
            } else {
                combo.setSelectedItem(value);
            }
        } else if (c instanceof JToggleButton) {
            ((JToggleButton) c).setSelected(Boolean.TRUE.equals(value)
                    || (value instanceof Integer && (Integer) value != 0));
        } else if (c instanceof SDataTextField) {
            ((SDataTextField) c).setValue(value);
        } else if (c instanceof SDataTextFieldWithButton) {
            ((SDataTextFieldWithButton) c).setValue((Date) value);
        } else if (value instanceof Date) {
            setTextToComponent(c.getName(), new SimpleDateFormat("dd.MM.yyyy").format((Date) value));
        } else {
            setTextToComponent(c.getName(), value == null ? "" : value.toString());
        }
    }

    private Object takeValue(JComponent c, Class<?> type) {
        if (c instanceof JComboBox && (type == Integer.class || type == int.class)) {
            int index = ((JComboBox) c).getSelectedIndex();
            return index < 0 ? null : index;
        } else if (c instanceof JToggleButton) {
            boolean selected = ((JToggleButton) c).isSelected();
            if (type == Integer.class || type == int.class) {
                return selected ? 1 : 0;
            }
            return selected;
        } else if (c instanceof SDataTextField && type == Date.class) {
            return ((SDataTextField) c).getDateValue();
        } else if (c instanceof SDataTextFieldWithButton) {
            return ((SDataTextFieldWithButton) c).getDateValue();
        }
        String text = getTextFromComponent(c.getName());
        if (type == String.class) {
            return text;
        } else if (type == Date.class) {
            return SUtil.getStringDate(text);
        } else if (type == Integer.class || type == int.class) {
            return SUtil.isPositiveInteger(text.trim()) ? Integer.valueOf(text.trim()) : null;
        } else if (type == Boolean.class || type == boolean.class) {
            return Boolean.valueOf(text);
        }
        return NO_VALUE;
    }
}
