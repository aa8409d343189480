/*
 * Contract for objects that report a doctor code. It is a boxed Integer, so implementations may
 * return null.
 */
package unnamed;

public interface HasDoctorCode
{
    public Integer getDoctorCode();
}
