/*
 * Checked exception carrying only a message, for failed server fetches.
 */
package com.selvetec.zbk.module.base;

public class ServerException extends Exception {
    public ServerException(String message) {
        super(message);
    }
}
