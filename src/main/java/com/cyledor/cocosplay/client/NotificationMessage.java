/*
 * Carries one engine notification, made of its comma-separated text, a mark and an id. It is
 * Serializable so that it can travel as an Intent extra.
 */
package com.cyledor.cocosplay.client;

import java.io.Serializable;
import java.util.Objects;

/**
 * A message pushed by the engine; the service keeps one of each, as equals() tells them apart.
 */
public class NotificationMessage implements Serializable {
    private String message;
    private int mark;
    private int id;

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NotificationMessage)) {
            return false;
        }
        NotificationMessage other = (NotificationMessage) o;
        // Two messages match only when text, mark and id all match; two null texts count as equal
        // through Objects.equals.
        return Objects.equals(this.message, other.message) && this.mark == other.mark && this.id == other.id;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals() compares, so equal messages give equal hash
        // codes in hash-based collections.
        return Objects.hash(this.message, this.mark, this.id);
    }
}
