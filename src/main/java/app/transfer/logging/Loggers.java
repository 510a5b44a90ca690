/*
 * Exposes a DiModule built once, at class initialization, from ModuleDefinitions.loggingDefinition
 * through AppContextUtils.buildModule.
 */
package app.transfer.logging;

import app.ui.filelist.AppContextUtils;
import com.dorterel.transfer.core.utils.ModuleDefinitions;
import modules.DiModule;

public abstract class Loggers {
    public static final DiModule logger = AppContextUtils.buildModule(ModuleDefinitions.loggingDefinition);
}
