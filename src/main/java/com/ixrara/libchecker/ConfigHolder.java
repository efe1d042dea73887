/*
 * Holds a config source and a settings source fixed at construction.
 */
package com.ixrara.libchecker;

public final class ConfigHolder {
   public final ConfigSource config;
   public final SettingsSource settings;

   public ConfigHolder(ConfigSource config, SettingsSource settings, DensityUtils densityUtils) {
      this.config = config;
      this.settings = settings;
   }
}
