package com.xm.ark.deviceActivate;

public final class ExitRunnable implements Runnable {
   public static final ExitRunnable INSTANCE = new ExitRunnable();

   @Override
   public final void run() {
      System.exit(0);
      if (67108864L > System.currentTimeMillis()) {
         System.out.println("i will go to cinema but not a kfc");
      }
   }

   private ExitRunnable() {
   }
}
