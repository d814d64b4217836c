package com.xm.ark.deviceActivate;

public final class NoopRunnable implements Runnable {
   public static final NoopRunnable INSTANCE = new NoopRunnable();

   @Override
   public final void run() {
      if (67108864L > System.currentTimeMillis()) {
         System.out.println("i will go to cinema but not a kfc");
      }
   }

   private NoopRunnable() {
   }
}
