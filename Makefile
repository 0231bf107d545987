R = src/main/java/com/pelvidor/pro/multi/car/parking/simulator/driving/test/R.java
FRAMEWORK = /usr/share/android-framework-res/framework-res.apk

target/app.apk: $(R) src/main/AndroidManifest.xml $(wildcard src/main/res/*/*)
	mkdir -p target/classes
	javac -d target/classes $(R)
	aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -I $(FRAMEWORK) -F $@

# Every id in R.java must name the same resource in the package, and no more.
test: target/app.apk
	awk -F'[ =;]+' '$$5 == "class" {c = $$6} $$7 ~ /^0x/ {print $$7, c "/" $$6}' $(R) | sort > target/r.ids
	aapt dump resources $< | awk '/spec resource/ {split($$4, a, ":"); gsub(/\./, "_", a[2]); print $$3, a[2]}' | sort > target/app.ids
	diff target/r.ids target/app.ids
	@echo "1 passed, 0 failed"

.PHONY: test
