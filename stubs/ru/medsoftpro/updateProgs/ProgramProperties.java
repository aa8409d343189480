// Stand-in for the maker's library interface ru.medsoftpro.updateProgs.ProgramProperties (written from
// its implementation AppOptionsStore): the program's and the user's option files.
package ru.medsoftpro.updateProgs;

import java.util.Properties;

public interface ProgramProperties {
    Properties getUserProperties();

    Properties getProgrammProperties();

    void updateUserProperties();

    void updateProgrammProperties();

    String getUserFolder();
}
