package com.garrotec.app;

/**
 * IDs of XML resources. They are not final, so they are read at runtime.
 */
public final class R$xml {
   public static int file_provider = 2132017155;
   public static int network_security_config = 2132017156;

   private R$xml() {
   }
}
