-- Sample of the bundled drug database. Rebuild the raw parts with the command in README.md.
CREATE TABLE name(id INTEGER PRIMARY KEY, name TEXT);
CREATE TABLE ingred(id INTEGER PRIMARY KEY, name TEXT);
CREATE TABLE form(id INTEGER PRIMARY KEY, name TEXT);
CREATE TABLE dosage(id INTEGER PRIMARY KEY, name TEXT);
CREATE TABLE product(id INTEGER PRIMARY KEY, nameid INT, ingredid INT, formid INT, dosageid INT,
  company TEXT, te TEXT, status TEXT, label TEXT);
-- One row a product with every name joined in; tecount counts the products of its TE group.
CREATE VIEW products AS SELECT p.id, p.nameid, n.name AS drugname, p.ingredid, i.name AS ingred,
  p.dosageid, d.name AS dosage, p.formid, f.name AS form, p.company, p.te, p.status, p.label,
  (SELECT count(*) FROM product q WHERE q.ingredid = p.ingredid AND q.formid = p.formid
    AND q.dosageid = p.dosageid AND q.te = p.te) AS tecount
  FROM product p JOIN name n ON n.id = p.nameid JOIN ingred i ON i.id = p.ingredid
  JOIN dosage d ON d.id = p.dosageid JOIN form f ON f.id = p.formid;

INSERT INTO name VALUES (1,'LIPITOR'),(2,'ATORVASTATIN CALCIUM'),(3,'AMOXICILLIN'),(4,'AMOXIL'),
  (5,'ZOCOR'),(6,'SIMVASTATIN'),(7,'TYLENOL');
INSERT INTO ingred VALUES (1,'ATORVASTATIN CALCIUM'),(2,'AMOXICILLIN'),(3,'SIMVASTATIN'),(4,'ACETAMINOPHEN');
INSERT INTO form VALUES (1,'TABLET;ORAL'),(2,'CAPSULE;ORAL'),(3,'FOR SUSPENSION;ORAL');
INSERT INTO dosage VALUES (1,'EQ 10MG BASE'),(2,'EQ 20MG BASE'),(3,'EQ 40MG BASE'),(4,'EQ 80MG BASE'),
  (5,'250MG'),(6,'500MG'),(7,'875MG'),(8,'125MG/5ML'),(9,'5MG'),(10,'20MG'),(11,'325MG'),(12,'250MG/5ML');
INSERT INTO product VALUES
  (1,1,1,1,1,'PFIZER','AB','RX','http://labels.example/lipitor'),
  (2,1,1,1,2,'PFIZER','AB','RX','http://labels.example/lipitor'),
  (3,1,1,1,3,'PFIZER','AB','RX','http://labels.example/lipitor'),
  (4,1,1,1,4,'PFIZER','AB','RX','http://labels.example/lipitor'),
  (5,2,1,1,1,'RANBAXY','AB','RX','http://labels.example/atorvastatin-ranbaxy'),
  (6,2,1,1,2,'RANBAXY','AB','RX','http://labels.example/atorvastatin-ranbaxy'),
  (7,2,1,1,1,'TEVA','AB','RX','http://labels.example/atorvastatin-teva'),
  (8,2,1,1,2,'TEVA','AB','RX','http://labels.example/atorvastatin-teva'),
  (9,3,2,2,5,'TEVA','AB','RX','http://labels.example/amoxicillin-teva'),
  (10,3,2,2,6,'TEVA','AB','RX','http://labels.example/amoxicillin-teva'),
  (11,3,2,3,8,'TEVA','AB','RX','http://labels.example/amoxicillin-teva'),
  (12,3,2,3,12,'TEVA','AB','RX','http://labels.example/amoxicillin-teva'),
  (13,3,2,2,5,'SANDOZ','AB','RX','http://labels.example/amoxicillin-sandoz'),
  (14,3,2,2,6,'SANDOZ','AB','RX','http://labels.example/amoxicillin-sandoz'),
  (15,3,2,1,6,'SANDOZ','AB','RX','http://labels.example/amoxicillin-sandoz'),
  (16,3,2,1,7,'SANDOZ','AB','RX','http://labels.example/amoxicillin-sandoz'),
  (17,4,2,2,5,'GLAXOSMITHKLINE','AB','RX','http://labels.example/amoxil'),
  (18,4,2,2,6,'GLAXOSMITHKLINE','AB','RX','http://labels.example/amoxil'),
  (19,4,2,1,7,'GLAXOSMITHKLINE','AB','RX','http://labels.example/amoxil'),
  (20,4,2,3,8,'GLAXOSMITHKLINE','AB','RX','http://labels.example/amoxil'),
  (21,5,3,1,9,'MERCK',NULL,'DISCN','http://labels.example/zocor'),
  (22,5,3,1,10,'MERCK','AB','RX','http://labels.example/zocor'),
  (23,6,3,1,10,'DR REDDYS','AB','RX','http://labels.example/simvastatin-dr-reddys'),
  (24,6,3,1,10,'AUROBINDO','AB','RX','http://labels.example/simvastatin-aurobindo'),
  (25,7,4,1,11,'MCNEIL',NULL,'OTC',NULL);
