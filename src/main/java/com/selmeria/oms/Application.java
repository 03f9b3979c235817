package com.selmeria.oms;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 启动类: builds the services and repositories and connects them to the database set in
 * application.properties.
 */
@SpringBootApplication
public class Application {

	public static void main(String[] args) {
		// SpringApplication.run builds the same context that ContextTest starts for every database
		// test.
		SpringApplication.run(Application.class, args);
	}
}
