-- The bundled dictionary database, new_data.sqlite3. The README says how its raw parts are made.
-- meanings.type: 0 adv, 1 adj, 2 noun, 3 verb. words.first_metaphone: commons-codec's primary
-- DoubleMetaphone code of the name.
CREATE TABLE words (_id INTEGER PRIMARY KEY, name TEXT, first_letter TEXT, first_three TEXT, first_metaphone TEXT);
CREATE TABLE meanings (_id INTEGER PRIMARY KEY, definition TEXT, type INTEGER);
CREATE TABLE word_meanings (_id INTEGER PRIMARY KEY, word_id INTEGER, meaning_id INTEGER);
CREATE TABLE quotes (word_meaning_id INTEGER, quote TEXT);

INSERT INTO words VALUES
  (1, 'happiness', 'h', 'hap', 'HPNS'),
  (2, 'happily', 'h', 'hap', 'HPL'),
  (3, 'happy', 'h', 'hap', 'HP'),
  (4, 'hat', 'h', 'hat', 'HT'),
  (5, 'hut', 'h', 'hut', 'HT'),
  (6, 'cheerful', 'c', 'che', 'XRFL'),
  (7, 'joyful', 'j', 'joy', 'JFL'),
  (8, 'glad', 'g', 'gla', 'KLT'),
  (9, 'joy', 'j', 'joy', 'J'),
  (10, 'gladden', 'g', 'gla', 'KLTN'),
  (11, 'zebra', 'z', 'zeb', 'SPR'),
  (12, 'chirpy', 'c', 'chi', 'XRP');

INSERT INTO meanings VALUES
  (1, 'feeling or showing pleasure', 1),
  (2, 'in a happy way', 0),
  (3, 'the state of being happy', 2),
  (4, 'to make glad', 3),
  (5, 'an African wild horse with black and white stripes', 2),
  (6, 'a shaped covering for the head', 2),
  (7, 'a small simple shelter', 2);

INSERT INTO word_meanings VALUES
  (1, 3, 1), (2, 6, 1), (3, 7, 1), (4, 8, 1),
  (5, 2, 2), (6, 1, 3), (7, 9, 3), (8, 10, 4),
  (9, 11, 5), (10, 4, 6), (11, 5, 7), (12, 12, 1);

INSERT INTO quotes VALUES
  (1, 'a happy smile'),
  (6, 'tears of happiness');
