/*
 * Builds one process-wide Hibernate SessionFactory when the class is first loaded, then hands out
 * one Session per thread from it. The static block registers every mapped entity and reads the
 * standard configuration. When server mode is enabled, it also applies connection properties from
 * ServerConnectionSettings. openSession lazily creates a Session and caches it in the ThreadLocal,
 * closeSession closes it and forgets it, and getSessionStatus reports on it as text. A thread
 * therefore reuses the same Session across calls until it closes it.
 */
package casehistory.utilities;

import MKB.Disease;

import casehistory.entity.Appearance;
import casehistory.entity.AppointmentSheet;
import casehistory.entity.BlankPanel;
import casehistory.entity.CaseDisease;
import casehistory.entity.Dispensary;
import casehistory.entity.Document;
import casehistory.entity.Drug;
import casehistory.entity.DrugAppointment;
import casehistory.entity.Examination;
import casehistory.entity.Location;
import casehistory.entity.Marker;
import casehistory.entity.Note;
import casehistory.entity.Person;
import casehistory.entity.Purpose;
import casehistory.entity.Shedule;
import casehistory.entity.SheduleAppear;
import casehistory.entity.SheduleEvent;
import casehistory.entity.StringDataHospital;
import casehistory.entity.UnitAppointment;
import casehistory.entity.UserOptions;
import casehistory.entity.wards.Cabinet;
import casehistory.entity.wards.DestinationName;
import casehistory.entity.wards.DirectGoal;
import casehistory.entity.wards.DirectHospital;
import casehistory.entity.wards.DirectReason;
import casehistory.entity.wards.Doctor;
import casehistory.entity.wards.DuringName;
import casehistory.entity.wards.Insurance;
import casehistory.entity.wards.LocalItem;
import casehistory.entity.wards.ManipulationName;
import casehistory.entity.wards.OperationName;
import casehistory.entity.wards.OperationPattern;
import casehistory.entity.wards.Premedication;
import casehistory.entity.wards.Preoperative;
import casehistory.entity.wards.Preparat;
import casehistory.entity.wards.Prescription;
import casehistory.entity.wards.RecomendationName;
import casehistory.entity.wards.StatusName;
import casehistory.entity.wards.TreatmentName;
import casehistory.entity.wards.VkReason;
import casehistory.entity.wards.VkTarget;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.AnnotationConfiguration;
import org.hibernate.cfg.Configuration;

import unnamed.ServerConnectionSettings;

public class HibernateUtil {

    /**
     * Set only by the static block; it stays null if building the factory threw, because the error
     * is caught and logged instead of rethrown.
     */
    private static SessionFactory sessionFactory;
    /**
     * Read and written by openSession, closeSession and getSessionStatus, which cast its content
     * back to Session; being public, other code can reach it too.
     */
    public static final ThreadLocal session = new ThreadLocal();

    static {
        try {
            // An entity is mapped only if it is listed here; configure() with no argument then
            // loads the default configuration resource from the classpath, so the class list and
            // the file's settings end up in one Configuration.
            Configuration properties = new AnnotationConfiguration()
                    .addAnnotatedClass(StringDataHospital.class)
                    .addAnnotatedClass(Person.class)
                    .addAnnotatedClass(Document.class)
                    .addAnnotatedClass(CaseDisease.class)
                    .addAnnotatedClass(Disease.class)
                    .addAnnotatedClass(Cabinet.class)
                    .addAnnotatedClass(Marker.class)
                    .addAnnotatedClass(BlankPanel.class)
                    .addAnnotatedClass(DestinationName.class)
                    .addAnnotatedClass(DirectHospital.class)
                    .addAnnotatedClass(DirectReason.class)
                    .addAnnotatedClass(Doctor.class)
                    .addAnnotatedClass(LocalItem.class)
                    .addAnnotatedClass(ManipulationName.class)
                    .addAnnotatedClass(Preparat.class)
                    .addAnnotatedClass(Prescription.class)
                    .addAnnotatedClass(VkReason.class)
                    .addAnnotatedClass(VkTarget.class)
                    .addAnnotatedClass(DuringName.class)
                    .addAnnotatedClass(StatusName.class)
                    .addAnnotatedClass(RecomendationName.class)
                    .addAnnotatedClass(TreatmentName.class)
                    .addAnnotatedClass(Preoperative.class)
                    .addAnnotatedClass(Premedication.class)
                    .addAnnotatedClass(Note.class)
                    .addAnnotatedClass(UserOptions.class)
                    .addAnnotatedClass(Drug.class)
                    .addAnnotatedClass(Purpose.class)
                    .addAnnotatedClass(AppointmentSheet.class)
                    .addAnnotatedClass(UnitAppointment.class)
                    .addAnnotatedClass(DrugAppointment.class)
                    .addAnnotatedClass(Examination.class)
                    .addAnnotatedClass(Insurance.class)
                    .addAnnotatedClass(Appearance.class)
                    .addAnnotatedClass(Shedule.class)
                    .addAnnotatedClass(SheduleAppear.class)
                    .addAnnotatedClass(OperationName.class)
                    .addAnnotatedClass(OperationPattern.class)
                    .addAnnotatedClass(Dispensary.class)
                    .addAnnotatedClass(DirectGoal.class)
                    .addAnnotatedClass(Location.class)
                    .addAnnotatedClass(SheduleEvent.class)
                    .configure();

            ServerConnectionSettings settings = new ServerConnectionSettings();
            // In server mode the connection properties are applied after configure(), so for the
            // keys they carry they win over the file's values.
            if (settings.isServerEnabled()) {
                properties.setProperties(settings.getConnectionProperties());
            }

            sessionFactory = properties.buildSessionFactory();
        } catch (Throwable ex) {
            // Catching Throwable keeps the class loadable even if any mapping or connection step
            // fails; the error is printed and logged at SEVERE.
            ex.printStackTrace();
            Logger.getLogger("ambulatoria.Utilities.HibernateUtil").log(
                    Level.SEVERE, null, ex);
        }
    }

    /**
     * Returns the calling thread's cached Session, opening one from the factory and storing it on
     * first use; later calls on the same thread get that same instance until closeSession runs.
     */
    public static Session openSession() {
        Session s = (Session) session.get();
        if (s == null) {
            s = sessionFactory.openSession();
            session.set(s);
        }

        return s;
    }

    public static void closeSession() {
        Session s = (Session) session.get();
        // The slot is cleared before closing, so the next openSession on this thread opens a fresh
        // Session even if close() throws; with nothing cached the method does nothing else.
        session.set(null);
        if (s != null) {
            s.close();
        }
    }

    /**
     * Three outcomes: no Session cached gives "Нет сессии", an open one gives "Открыта", and a
     * cached but already closed one gives "непонятно".
     */
    public static String getSessionStatus() {
        Session s = (Session) session.get();
        if (s == null) {
            return "Нет сессии";
        } else if (s.isOpen()) {
            return "Открыта";
        } else {
            return "непонятно";
        }
    }
}
