// Stand-in for the Unity engine's UnityPlayer (the engine is not rebuilt here).
package com.unity3d.player;

/**
 * Prints what the game would receive, one line per message.
 */
public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        System.out.println("UnitySendMessage " + gameObject + "." + methodName + ": " + message);
    }
}
