/*
 * Plain mutable holder for one chat message: its id, its sender, its text, its time, the three
 * parts of an employee's name and a mine flag. The only constructor sets every field. The getters
 * and setters read and write the fields directly and do no checks, so any String field may be
 * null.
 */
package com.mivovo.mitra.pojo;

public class ChatQuery {
    String chatid;
    String chatfrom;
    String chat_message;
    String chat_on;
    String emp_first_name;
    String emp_middle_name;
    String emp_last_name;
    /**
     * A primitive flag, so it can't be null. Its only sources are the constructor and setMine.
     */
    boolean mine;

    public String getChatid() {
        return chatid;
    }

    public void setChatid(String chatid) {
        this.chatid = chatid;
    }

    public String getChatfrom() {
        return chatfrom;
    }

    public void setChatfrom(String chatfrom) {
        this.chatfrom = chatfrom;
    }

    public String getChat_message() {
        return chat_message;
    }

    public void setChat_message(String chat_message) {
        this.chat_message = chat_message;
    }

    public String getChat_on() {
        return chat_on;
    }

    public void setChat_on(String chat_on) {
        this.chat_on = chat_on;
    }

    public String getEmp_first_name() {
        return emp_first_name;
    }

    public void setEmp_first_name(String emp_first_name) {
        this.emp_first_name = emp_first_name;
    }

    public String getEmp_middle_name() {
        return emp_middle_name;
    }

    public void setEmp_middle_name(String emp_middle_name) {
        this.emp_middle_name = emp_middle_name;
    }

    public String getEmp_last_name() {
        return emp_last_name;
    }

    public void setEmp_last_name(String emp_last_name) {
        this.emp_last_name = emp_last_name;
    }

    public boolean getMine() {
        return mine;
    }

    public void setMine(boolean mine) {
        this.mine = mine;
    }

    /**
     * Takes seven String arguments in the same order as the fields. Two of them swapped would
     * still compile, so callers must keep to this order.
     */
    public ChatQuery(String chatid, String chatfrom, String chat_message, String chat_on, String emp_first_name, String emp_middle_name, String emp_last_name, boolean mine) {
        this.chatid = chatid;
        this.chatfrom = chatfrom;
        this.chat_message = chat_message;
        this.chat_on = chat_on;
        this.emp_first_name = emp_first_name;
        this.emp_middle_name = emp_middle_name;
        this.emp_last_name = emp_last_name;
        this.mine = mine;
    }
}
