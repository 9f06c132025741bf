/*
 * Scans every message in an FML inter-mod event and prints a notice for each message whose type is
 * String. Messages of other types are passed over, and none is read further.
 */
package com.pelvinia.mods.growingupcore.Common.IMC;

import cpw.mods.fml.common.event.FMLInterModComms;

import java.util.Iterator;

public class InterModCommHandler {
    public static void processIMCMessage(FMLInterModComms.IMCEvent event) {
        Iterator<FMLInterModComms.IMCMessage> iterator = event.getMessages().iterator();

        while (iterator.hasNext()) {
            FMLInterModComms.IMCMessage imcMessage = iterator.next();
            if (imcMessage.getMessageType() == String.class) {
                System.out.println("IMC message received");
            }
        }
    }
}
