/*
 * Declares the conversation storage operations: list all, insert several, fetch by name or by id,
 * and delete by id.
 */
package app.database;

import java.util.ArrayList;

public interface ConversationDao {
    ArrayList getAll();

    void insert(ConversationTranslateData... conversation);

    ConversationTranslateData getByName(String name);

    void deleteById(String id);

    ConversationTranslateData getById(String id);
}
