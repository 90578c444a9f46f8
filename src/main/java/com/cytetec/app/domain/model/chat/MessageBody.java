/*
 * Plain mutable holder for a chat message's email, sender name and message text, with no checks.
 */
package com.cytetec.app.domain.model.chat;

public class MessageBody {
    private String Email;
    private String SenderName;
    private String Message;

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getSenderName() {
        return SenderName;
    }

    public void setSenderName(String SenderName) {
        this.SenderName = SenderName;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
